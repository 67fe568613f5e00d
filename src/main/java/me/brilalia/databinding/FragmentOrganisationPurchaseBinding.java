/*
 * Inflates the purchase-screen layout and keeps typed references to its RecyclerView and its sum
 * TextView. Both inflate overloads create the view tree and pass it to bind, which finds each
 * required child by ID and builds the binding only when all are present; otherwise it throws a
 * NullPointerException that names the missing ID.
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

public final class FragmentOrganisationPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView purchases;

  @NonNull
  public final TextView sum;

  private FragmentOrganisationPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView purchases, @NonNull TextView sum) {
    this.rootView = rootView;
    this.purchases = purchases;
    this.sum = sum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganisationPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganisationPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching happens
    // separately below; when attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_organisation_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganisationPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id on the first absent view; if
    // both are missing, the message names purchases.
    missingId: {
      id = R.id.purchases;
      RecyclerView purchases = ViewBindings.findChildViewById(rootView, id);
      if (purchases == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentOrganisationPurchaseBinding((LinearLayout) rootView, purchases, sum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
