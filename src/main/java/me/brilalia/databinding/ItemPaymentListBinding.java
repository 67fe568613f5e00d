/*
 * Wraps the item_payment_list layout, whose root is one TextView, as a ViewBinding; inflate builds
 * the view and hands it to bind, and getRoot returns that same TextView.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.brilalia.R;

/**
 * The whole item is one TextView, so there are no child views to look up.
 */
public final class ItemPaymentListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPaymentListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not parent; parent only
    // supplies layout params, and attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new ItemPaymentListBinding((TextView) rootView);
  }
}
