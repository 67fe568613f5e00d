/*
 * Binds one item_payment_history group: a text view and a nested RecyclerView. inflate builds the
 * tree from R.layout.item_payment_history and passes the root to bind, which finds both views or
 * throws a NullPointerException naming the first missing id, so a returned binding never holds a
 * null field.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of item_payment_history: the date and the payments of that date.
 */
public final class ItemPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  /**
   * A list inside each group; bind only finds it, so the caller must set its adapter and layout
   * manager before any rows appear.
   */
  @NonNull
  public final RecyclerView detailRecyclerView;

  private ItemPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView, @NonNull RecyclerView detailRecyclerView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.detailRecyclerView = detailRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the group root rather than parent; the root is attached below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dateTextView is checked first, so if both views are missing the error names dateTextView.
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPaymentHistoryBinding((LinearLayout) rootView, dateTextView,
          detailRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
