/*
 * Inflates the payment screen and binds its toolbar, three TextViews and the pay button under a
 * LinearLayout root. The inflate overloads differ only in whether a parent is involved; both pass
 * the inflated root to bind. bind checks the five views in alphabetical order of their id names.
 * It throws a NullPointerException carrying the first missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of fragment_payment_pay: the supplier, the address, the sum and the pay button.
 */
public final class FragmentPaymentPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain TextView, not an input; the binding keeps only the reference and sets no text.
   */
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalSumTextView;

  private FragmentPaymentPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull Button payButton,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull TextView totalSumTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.payButton = payButton;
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
  public static FragmentPaymentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_payment_pay, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPayBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; a break leaves it at the failed one for the message.
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // If titleTextView is missing, id equals R.id.titleTextView at the break, so toolbar and
      // totalSumTextView are never searched.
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

      // The cast succeeds only if the layout's root is a LinearLayout.
      return new FragmentPaymentPayBinding((LinearLayout) rootView, addressTextView, payButton,
          titleTextView, toolbar, totalSumTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
