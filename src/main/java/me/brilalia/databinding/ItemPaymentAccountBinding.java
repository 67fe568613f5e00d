/*
 * Binds one item_payment_account entry: a text view and a nested RecyclerView. inflate creates the
 * tree from R.layout.item_payment_account and hands its root to bind, which finds both views or
 * throws a NullPointerException naming the first missing id.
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
 * Holds the views of item_payment_account: the account name and its list of services.
 */
public final class ItemPaymentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  /**
   * A list inside the entry; bind only finds it, so the caller must give it an adapter and a
   * layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView servicesRecyclerView;

  private ItemPaymentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountName, @NonNull RecyclerView servicesRecyclerView) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.servicesRecyclerView = servicesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the entry root rather than parent; attaching is done below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // accountName is looked up before servicesRecyclerView, so if both are missing the error
      // names accountName.
      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPaymentAccountBinding((LinearLayout) rootView, accountName,
          servicesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
