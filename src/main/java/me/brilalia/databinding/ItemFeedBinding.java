/*
 * Turns an inflated item_feed view tree into one object whose public final fields point at its
 * child views, so callers can set text, images and click handlers without searching the tree
 * again. The inflate overloads build the tree from R.layout.item_feed and pass its root to bind.
 * bind looks up each id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it. The private constructor runs only after every lookup has
 * succeeded, so no field of a returned binding is null.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Holds the sixteen views of item_feed.xml. Each view is looked up once, when the binding is
 * built.
 */
public final class ItemFeedBinding implements ViewBinding {
  /**
   * The layout root, reached through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button additionalFilesButton;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final TextView commentsTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references in the layout, so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group feedImagesGroup;

  @NonNull
  public final ScrollingPagerIndicator feedImagesIndicator;

  /**
   * A nested list inside each item; bind only finds it, and a RecyclerView with no layout manager
   * or adapter lays out no children, so the caller has to attach both.
   */
  @NonNull
  public final RecyclerView feedImagesRecyclerView;

  @NonNull
  public final TextView likeTextView;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final ImageView options;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView typeTextView;

  @NonNull
  public final Button whatsAppButton;

  /**
   * Private, so an instance can only come from bind, which has already checked that none of these
   * views is null.
   */
  private ItemFeedBinding(@NonNull ConstraintLayout rootView, @NonNull Button additionalFilesButton,
      @NonNull ImageView avatarImageView, @NonNull Button callButton,
      @NonNull TextView commentsTextView, @NonNull TextView dateTextView,
      @NonNull TextView descriptionTextView, @NonNull Group feedImagesGroup,
      @NonNull ScrollingPagerIndicator feedImagesIndicator,
      @NonNull RecyclerView feedImagesRecyclerView, @NonNull TextView likeTextView,
      @NonNull TextView moreTextView, @NonNull ImageView options, @NonNull ImageView share,
      @NonNull TextView titleTextView, @NonNull TextView typeTextView,
      @NonNull Button whatsAppButton) {
    this.rootView = rootView;
    this.additionalFilesButton = additionalFilesButton;
    this.avatarImageView = avatarImageView;
    this.callButton = callButton;
    this.commentsTextView = commentsTextView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.feedImagesGroup = feedImagesGroup;
    this.feedImagesIndicator = feedImagesIndicator;
    this.feedImagesRecyclerView = feedImagesRecyclerView;
    this.likeTextView = likeTextView;
    this.moreTextView = moreTextView;
    this.options = options;
    this.share = share;
    this.titleTextView = titleTextView;
    this.typeTextView = typeTextView;
    this.whatsAppButton = whatsAppButton;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * the root as one without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the item root are not turned into layout params; use
   * the three-argument form when the view is meant for a RecyclerView or another ViewGroup.
   */
  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true, LayoutInflater would attach the view itself and
    // return parent instead of the item root, and bind would then search from the wrong view.
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_feed, parent, false);
    // Attaching after inflation keeps root pointing at the item view whichever way the flag is
    // set; attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // The ids are checked in this order, so if both additionalFilesButton and whatsAppButton
      // were absent, only additionalFilesButton would be named in the error and the later lookups
      // would not run.
      id = R.id.additionalFilesButton;
      // findChildViewById returns null when no view with the id is found below rootView; a view of
      // another class with the same id would instead fail with ClassCastException when assigned to
      // this typed local.
      Button additionalFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalFilesButton == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.commentsTextView;
      TextView commentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentsTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.feedImagesGroup;
      Group feedImagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedImagesGroup == null) {
        break missingId;
      }

      id = R.id.feedImagesIndicator;
      ScrollingPagerIndicator feedImagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (feedImagesIndicator == null) {
        break missingId;
      }

      id = R.id.feedImagesRecyclerView;
      RecyclerView feedImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.likeTextView;
      TextView likeTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTextView == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      id = R.id.whatsAppButton;
      Button whatsAppButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFeedBinding((ConstraintLayout) rootView, additionalFilesButton,
          avatarImageView, callButton, commentsTextView, dateTextView, descriptionTextView,
          feedImagesGroup, feedImagesIndicator, feedImagesRecyclerView, likeTextView, moreTextView,
          options, share, titleTextView, typeTextView, whatsAppButton);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
