/*
 * Binds the item_tax layout, a LinearLayout with sum and year TextViews, into final fields that
 * callers read instead of looking up views. inflate and bind share one path, which ends in bind's
 * check that both children exist.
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

public final class ItemTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView year;

  private ItemTaxBinding(@NonNull final LinearLayout rootView, @NonNull final TextView sum,
      @NonNull final TextView year) {
    this.rootView = rootView;
    this.sum = sum;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating unattached keeps the LinearLayout as the returned view; attaching afterwards needs
    // a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxBinding bind(@NonNull final View rootView) {
    int id;
    // sum is looked up before year, so if both are missing the exception reports sum, in the form
    // package:id/sum.
    missingId: {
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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemTaxBinding((LinearLayout) rootView, sum, year);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
