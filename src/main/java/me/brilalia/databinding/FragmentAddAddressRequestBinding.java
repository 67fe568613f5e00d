/*
 * Gives callers the address RecyclerView, error LinearLayout, refresh image and appcompat Toolbar
 * of R.layout.fragment_add_address_request as typed fields. Each inflate path ends in bind, which
 * checks the four ids in order. A binding exists only when all four were found, so its public
 * fields need no null checks.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of R.layout.fragment_add_address_request. All four child references are resolved in bind and are never null once an instance exists.
 */
@SuppressWarnings("all")
public final class FragmentAddAddressRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddAddressRequestBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView addressRecyclerView, @NonNull LinearLayout errorLayout, @NonNull ImageView refreshButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressRecyclerView = addressRecyclerView;
    this.errorLayout = errorLayout;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as layout params, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the view is added to it by hand, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_address_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressRequestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null exits the block with id naming that view.
    missingId: {
      id = R.id.addressRecyclerView;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field type is the androidx.appcompat Toolbar, so a layout that uses the platform
      // Toolbar under this id fails with ClassCastException at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast also needs rootView to be the
      // layout's ConstraintLayout root, as it is when it comes from inflate.
      return new FragmentAddAddressRequestBinding((ConstraintLayout) rootView, addressRecyclerView, errorLayout, refreshButton, toolbar);
    }
    // Example: if refreshButton is absent, id holds R.id.refreshButton, the message ends in
    // id/refreshButton, and toolbar is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
