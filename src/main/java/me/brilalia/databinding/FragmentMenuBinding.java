/*
 * Binds an inflated fragment_menu tree whose top view is a ConstraintLayout. It exposes the
 * toolbar, a Group, a ScrollingPagerIndicator and two RecyclerViews, one named for images and one
 * for subcategories. inflate creates the tree and calls bind, which resolves each view by id in
 * turn and throws at the first missing one. Only a complete set reaches the private constructor,
 * so every field is non-null.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import me.brilalia.R;

/**
 * Holds the views of fragment_menu: the toolbar, the banner carousel with its indicator and the category list.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it references other views by id, so setting its
   * visibility applies to all of them together.
   */
  @NonNull
  public final Group imagesGroup;

  @NonNull
  public final ScrollingPagerIndicator imagesIndicator;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final RecyclerView subcategoriesRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives the root and the five views bind found, in bind's lookup order.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Group imagesGroup,
      @NonNull ScrollingPagerIndicator imagesIndicator, @NonNull RecyclerView imagesRecyclerView,
      @NonNull RecyclerView subcategoriesRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imagesGroup = imagesGroup;
    this.imagesIndicator = imagesIndicator;
    this.imagesRecyclerView = imagesRecyclerView;
    this.subcategoriesRecyclerView = subcategoriesRecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns a ConstraintLayout, matching this layout's top view; a Group only works inside one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is this layout's ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // Lookups run imagesGroup, imagesIndicator, imagesRecyclerView, subcategoriesRecyclerView,
      // toolbar; if the indicator and the toolbar are both absent, the message names
      // imagesIndicator.
      id = R.id.imagesGroup;
      Group imagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (imagesGroup == null) {
        break missingId;
      }

      id = R.id.imagesIndicator;
      ScrollingPagerIndicator imagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesIndicator == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.subcategoriesRecyclerView;
      RecyclerView subcategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subcategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException after
      // all lookups succeed.
      return new FragmentMenuBinding((ConstraintLayout) rootView, imagesGroup, imagesIndicator, imagesRecyclerView, subcategoriesRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
