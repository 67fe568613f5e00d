/*
 * Holds the two TextViews of the item_erc_receipt_period layout, a month title and a month date,
 * together with its ConstraintLayout root. Inflation from R.layout.item_erc_receipt_period and
 * direct binding both funnel into bind. bind returns a binding only when both ids resolve and
 * otherwise throws, naming the missing one.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemErcReceiptPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView monthDateTextView;

  @NonNull
  public final TextView monthTitleTextView;

  private ItemErcReceiptPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView monthDateTextView, @NonNull TextView monthTitleTextView) {
    this.rootView = rootView;
    this.monthDateTextView = monthDateTextView;
    this.monthTitleTextView = monthTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErcReceiptPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErcReceiptPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the period item itself; the attach step after it
    // adds that root to parent exactly when the flag is true.
    View root = inflater.inflate(R.layout.item_erc_receipt_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErcReceiptPeriodBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookups go monthDateTextView first, then monthTitleTextView; if both are absent the
    // exception names monthDateTextView.
    missingId: {
      id = R.id.monthDateTextView;
      TextView monthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthDateTextView == null) {
        break missingId;
      }

      id = R.id.monthTitleTextView;
      TextView monthTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a root of another type throws
      // ClassCastException instead of returning.
      return new ItemErcReceiptPeriodBinding((ConstraintLayout) rootView, monthDateTextView,
          monthTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
