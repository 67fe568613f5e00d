/*
 * Gives typed access to the fragment_erc_status_list layout. inflate builds the view tree and
 * passes its root to bind. bind finds the five required children under that root and stores them,
 * with the root, in a binding whose fields never change. Code that already holds the inflated view
 * can call bind directly. A missing child makes bind throw, so a layout edit that drops an id
 * fails at the first bind instead of at a later field access.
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
 * Holds the views of R.layout.fragment_erc_status_list. All five child references are resolved in bind and are never null once an instance exists.
 */
@SuppressWarnings("all")
public final class FragmentErcStatusListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final RecyclerView statusRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance only comes from bind after every child has been found.
   */
  private FragmentErcStatusListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout errorLayout, @NonNull ImageView refreshButton, @NonNull LinearLayout statusLayout, @NonNull RecyclerView statusRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.refreshButton = refreshButton;
    this.statusLayout = statusLayout;
    this.statusRecyclerView = statusRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErcStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErcStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the inflater returns the layout root
    // itself, which bind needs, instead of the parent. A non-null parent still supplies the root's
    // layout params. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_erc_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErcStatusListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null exits the block with id naming that view.
    missingId: {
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

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusRecyclerView;
      RecyclerView statusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's ConstraintLayout root.
      return new FragmentErcStatusListBinding((ConstraintLayout) rootView, errorLayout, refreshButton, statusLayout, statusRecyclerView, toolbar);
    }
    // getResourceName turns the int id into its full resource name for the message. A missing
    // child is reported by this exception, never by a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
