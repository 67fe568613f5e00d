/*
 * Binds the frequent-payments layout: a FrameLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, both exposed as public fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the list and then the refresh layout, and builds the
 * binding only when both are found; otherwise it throws a NullPointerException naming the missing
 * ID.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentPaymentFrequentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so the only way in is through bind, which checks both children before calling it.
   */
  private FragmentPaymentFrequentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView paymentsRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentFrequentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentFrequentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_frequent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentFrequentBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the refresh layout, so when both are missing the message names
    // paymentsRecyclerView.
    missingId: {
      id = R.id.paymentsRecyclerView;
      RecyclerView paymentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The variable's declared type sets the generic return type, so a view with this ID that is
      // not a SwipeRefreshLayout throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a FrameLayout.
      return new FragmentPaymentFrequentBinding((FrameLayout) rootView, paymentsRecyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
