/*
 * Binds an inflated fragment_my_coupons tree and exposes the coupon RecyclerView and the toolbar
 * as final fields. Both inflate overloads build the tree and call bind. bind resolves both views
 * by id and builds the instance only if neither is missing, otherwise throwing with the missing
 * id's name.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of fragment_my_coupons: the toolbar and the coupon list.
 */
public final class FragmentMyCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myCouponsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMyCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myCouponsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.myCouponsRecyclerView = myCouponsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is attached nowhere and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is this layout's LinearLayout, which bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_coupons, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCouponsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a break leaves it naming the missing view.
    int id;
    missingId: {
      // The RecyclerView is checked before the toolbar, so a tree missing both reports
      // myCouponsRecyclerView.
      id = R.id.myCouponsRecyclerView;
      RecyclerView myCouponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCouponsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMyCouponsBinding((LinearLayout) rootView, myCouponsRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
