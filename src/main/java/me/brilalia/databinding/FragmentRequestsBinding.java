/*
 * Holds references to the requests list layout: a ConstraintLayout root and ten required children.
 * These are a create button, empty and error layouts, a filter ChipGroup and its
 * HorizontalScrollView, a TabLayout, a refresh button, the RecyclerView, a FrameLayout and a
 * toolbar. Inflate builds the tree and hands its root to bind. Bind looks up each child by id in
 * alphabetical order and stops at the first one missing.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import me.brilalia.R;

public final class FragmentRequestsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout the layout's root must be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createRequestButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ChipGroup filter;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final TabLayout fromOrganizationTab;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  /**
   * The field named tabLayout holds a FrameLayout; the TabLayout widget is fromOrganizationTab.
   */
  @NonNull
  public final FrameLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found all ten children.
   */
  private FragmentRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createRequestButton, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout errorLayout, @NonNull ChipGroup filter,
      @NonNull HorizontalScrollView filterScroll, @NonNull TabLayout fromOrganizationTab,
      @NonNull ImageView refreshButton, @NonNull RecyclerView requestsRecyclerView,
      @NonNull FrameLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.createRequestButton = createRequestButton;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.filter = filter;
    this.filterScroll = filterScroll;
    this.fromOrganizationTab = fromOrganizationTab;
    this.refreshButton = refreshButton;
    this.requestsRecyclerView = requestsRecyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves attaching the root to the caller.
   */
  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind, while parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_requests, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentRequestsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Since the checks go in alphabetical order, a layout lacking both errorLayout and toolbar
    // reports errorLayout.
    missingId: {
      id = R.id.createRequestButton;
      Button createRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (createRequestButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.filter;
      ChipGroup filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterScroll;
      HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.fromOrganizationTab;
      TabLayout fromOrganizationTab = ViewBindings.findChildViewById(rootView, id);
      if (fromOrganizationTab == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.requestsRecyclerView;
      RecyclerView requestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FrameLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentRequestsBinding((ConstraintLayout) rootView, createRequestButton,
          emptyLayout, errorLayout, filter, filterScroll, fromOrganizationTab, refreshButton,
          requestsRecyclerView, tabLayout, toolbar);
    }
    // id holds the failing lookup's value; getResourceName turns it into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
