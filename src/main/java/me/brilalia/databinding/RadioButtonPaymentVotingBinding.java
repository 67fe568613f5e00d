/*
 * Wraps radio_button_payment_voting, whose root is one RadioButton, as a ViewBinding; inflate
 * builds it and hands it to bind, and getRoot returns that RadioButton.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.brilalia.R;

/**
 * The whole item is one RadioButton, so there are no child views to look up.
 */
public final class RadioButtonPaymentVotingBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private RadioButtonPaymentVotingBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonPaymentVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonPaymentVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RadioButton itself is returned; attaching is done by addView
    // below, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.radio_button_payment_voting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonPaymentVotingBinding bind(@NonNull View rootView) {
    // A null root is rejected before the cast, since casting null would not fail; a root that is
    // not a RadioButton fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadioButtonPaymentVotingBinding((RadioButton) rootView);
  }
}
