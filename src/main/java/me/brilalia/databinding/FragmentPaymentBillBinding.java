/*
 * Binds the bill-payment layout: a LinearLayout root with nine required children, among them text
 * views, a card, a RecyclerView, a toolbar and a button. The inflate overloads build the view tree
 * and hand its root to bind, which resolves each child by ID in the order of the fields. The
 * constructor runs only after every lookup succeeds, so the public fields are never null for a
 * holder of this binding. A layout without one of the nine IDs makes bind throw a
 * NullPointerException that names the first missing ID.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentPaymentBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressLabelTextView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final RecyclerView billRecyclerView;

  @NonNull
  public final TextView commissionTextView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final CardView titleLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalSumTextView;

  /**
   * Private, so instances are made only by bind, which passes non-null views it has already
   * checked.
   */
  private FragmentPaymentBillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressLabelTextView, @NonNull TextView addressTextView,
      @NonNull RecyclerView billRecyclerView, @NonNull TextView commissionTextView,
      @NonNull Button payButton, @NonNull CardView titleLayout, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull TextView totalSumTextView) {
    this.rootView = rootView;
    this.addressLabelTextView = addressLabelTextView;
    this.addressTextView = addressTextView;
    this.billRecyclerView = billRecyclerView;
    this.commissionTextView = commissionTextView;
    this.payButton = payButton;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.totalSumTextView = totalSumTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBillBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, and with false nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBillBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first null among the nine lookups, so views after it are not looked
    // up; a layout missing both payButton and toolbar reports payButton.
    missingId: {
      id = R.id.addressLabelTextView;
      TextView addressLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelTextView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.billRecyclerView;
      RecyclerView billRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (billRecyclerView == null) {
        break missingId;
      }

      id = R.id.commissionTextView;
      TextView commissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (commissionTextView == null) {
        break missingId;
      }

      id = R.id.payButton;
      // findChildViewById is generic, so the declared type here picks the cast; a view with this
      // ID that is not a Button throws ClassCastException on assignment.
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      CardView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalSumTextView;
      TextView totalSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalSumTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPaymentBillBinding((LinearLayout) rootView, addressLabelTextView,
          addressTextView, billRecyclerView, commissionTextView, payButton, titleLayout,
          titleTextView, toolbar, totalSumTextView);
    }
    // Reached only via break. It builds a message such as "Missing required view with ID:
    // me.brilalia:id/payButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
