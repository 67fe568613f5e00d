/*
 * Binds one item_payment_history_detail row made of three text views. inflate creates the tree
 * from R.layout.item_payment_history_detail and hands its root to bind, which looks up each id in
 * turn. The first absent id ends the lookups with a NullPointerException naming it, and only a
 * full set of views reaches the private constructor.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of item_payment_history_detail: the payment, its pay system, its amount.
 */
public final class ItemPaymentHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView sumEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so an instance is built only by bind, after all three lookups have succeeded.
   */
  private ItemPaymentHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextView, @NonNull TextView sumEditText,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.sumEditText = sumEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root rather than parent, while parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.item_payment_history_detail, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // nameTextView, sumEditText and titleTextView are checked in that order, so with only
      // titleTextView missing, both earlier lookups run before the error names titleTextView.
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.sumEditText;
      TextView sumEditText = ViewBindings.findChildViewById(rootView, id);
      if (sumEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPaymentHistoryDetailBinding((LinearLayout) rootView, nameTextView,
          sumEditText, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning a binding with a null field; the message carries the
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
