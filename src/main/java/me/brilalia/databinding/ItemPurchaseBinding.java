/*
 * Binds the item_purchase layout, a LinearLayout with three TextViews for amount, sum and year,
 * and exposes them as final fields. Inflation and binding both run through bind, which looks up
 * each child by ID once and throws if any is absent, so a binding never holds a null field.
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

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView year;

  private ItemPurchaseBinding(@NonNull final LinearLayout rootView, @NonNull final TextView amount,
      @NonNull final TextView sum, @NonNull final TextView year) {
    this.rootView = rootView;
    this.amount = amount;
    this.sum = sum;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the inflated root as the return value that bind receives; attaching is
    // done by hand afterwards, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run amount, sum, year; if both sum and year are missing, the exception names sum
    // because the block breaks at the first null.
    missingId: {
      id = R.id.amount;
      final TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.sum;
      final TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.year;
      final TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type raises
      // ClassCastException here.
      return new ItemPurchaseBinding((LinearLayout) rootView, amount, sum, year);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
