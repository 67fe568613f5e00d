/*
 * Holds typed references to the views of the item_coupon layout: a name label, a Group, a pager
 * indicator, a RecyclerView and a toggle button under a ConstraintLayout root. Both inflate
 * overloads build the tree from R.layout.item_coupon and hand its root to bind. bind looks up each
 * child by id and calls the private constructor only after all five are found. The public fields
 * never change after construction.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponNameTextView;

  /**
   * ConstraintLayout helper whose visibility setting is applied to each view it references, so one
   * call shows or hides a set of coupon views together.
   */
  @NonNull
  public final Group couponsGroup;

  @NonNull
  public final ScrollingPagerIndicator couponsIndicator;

  @NonNull
  public final RecyclerView couponsRecyclerView;

  @NonNull
  public final ToggleButton toggleButton;

  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView couponNameTextView,
      @NonNull Group couponsGroup, @NonNull ScrollingPagerIndicator couponsIndicator,
      @NonNull RecyclerView couponsRecyclerView, @NonNull ToggleButton toggleButton) {
    this.rootView = rootView;
    this.couponNameTextView = couponNameTextView;
    this.couponsGroup = couponsGroup;
    this.couponsIndicator = couponsIndicator;
    this.couponsRecyclerView = couponsRecyclerView;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters and
    // inflate returns the item root, not the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The block can only be left by the return below or by a break, so the lines after it run only
    // when a lookup came back null.
    missingId: {
      id = R.id.couponNameTextView;
      TextView couponNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTextView == null) {
        break missingId;
      }

      id = R.id.couponsGroup;
      Group couponsGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponsGroup == null) {
        break missingId;
      }

      id = R.id.couponsIndicator;
      ScrollingPagerIndicator couponsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (couponsIndicator == null) {
        break missingId;
      }

      id = R.id.couponsRecyclerView;
      RecyclerView couponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ItemCouponBinding((ConstraintLayout) rootView, couponNameTextView, couponsGroup,
          couponsIndicator, couponsRecyclerView, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
