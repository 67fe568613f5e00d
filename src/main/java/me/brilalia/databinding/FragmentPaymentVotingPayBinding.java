/*
 * Inflates the voting payment summary and binds three TextViews, the pay button and the toolbar
 * under a LinearLayout root. Each inflate overload passes its new root to bind. bind checks the
 * five views in order and either returns a binding or throws with the first missing view's
 * resource name.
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
 * Holds the views of fragment_payment_voting_pay: address, option, sum and pay button.
 */
public final class FragmentPaymentVotingPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button payButton;

  /**
   * A TextView, so the option appears here as text only; this class sets none of it.
   */
  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView toPayTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Three parameters are TextView, so the call in bind must keep this order; a swap would compile
   * and bind the wrong fields.
   */
  private FragmentPaymentVotingPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull Button payButton,
      @NonNull TextView quantityTextView, @NonNull TextView toPayTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.payButton = payButton;
    this.quantityTextView = quantityTextView;
    this.toPayTextView = toPayTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentVotingPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentVotingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_payment_voting_pay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentVotingPayBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves the id of the view that was missing.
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

      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      // If only toPayTextView is absent, the first three lookups succeed, id stays at
      // R.id.toPayTextView, and toolbar is never checked.
      id = R.id.toPayTextView;
      TextView toPayTextView = ViewBindings.findChildViewById(rootView, id);
      if (toPayTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPaymentVotingPayBinding((LinearLayout) rootView, addressTextView,
          payButton, quantityTextView, toPayTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
