/*
 * Binds fragment_feed_detail, whose ConstraintLayout root holds a toolbar, title, author,
 * publication date and description text, plus an image list with a pager indicator and a Group.
 * Both inflate overloads lead into bind, which searches the tree for the eight child ids in
 * declaration order. bind builds the binding only when it finds all eight. Every field is final
 * and set in the private constructor, so no instance can hold a null child view.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Holds the eight views of fragment_feed_detail.xml. Each view is looked up once, when the binding is
 * built.
 */
public final class FragmentFeedDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final TextView dateOfPublicationTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * A ConstraintLayout Group, which is itself a View, so it is found by id with the same lookup as
   * the other children.
   */
  @NonNull
  public final Group feedImagesGroup;

  /**
   * bind only looks this indicator up. Nothing here attaches it to feedImagesRecyclerView.
   */
  @NonNull
  public final ScrollingPagerIndicator feedImagesIndicator;

  @NonNull
  public final RecyclerView feedImagesRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFeedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorTextView, @NonNull TextView dateOfPublicationTextView,
      @NonNull TextView descriptionTextView, @NonNull Group feedImagesGroup,
      @NonNull ScrollingPagerIndicator feedImagesIndicator,
      @NonNull RecyclerView feedImagesRecyclerView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.authorTextView = authorTextView;
    this.dateOfPublicationTextView = dateOfPublicationTextView;
    this.descriptionTextView = descriptionTextView;
    this.feedImagesGroup = feedImagesGroup;
    this.feedImagesIndicator = feedImagesIndicator;
    this.feedImagesRecyclerView = feedImagesRecyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is set. The parent only provides layout params, and
    // any attaching happens below.
    View root = inflater.inflate(R.layout.fragment_feed_detail, parent, false);
    // Needs a non-null parent: true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.authorTextView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.dateOfPublicationTextView;
      TextView dateOfPublicationTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfPublicationTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Lookup order matters only for the error. When several ids are missing, the message names
      // the first one in this sequence, so feedImagesGroup is reported before feedImagesIndicator.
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFeedDetailBinding((ConstraintLayout) rootView, authorTextView,
          dateOfPublicationTextView, descriptionTextView, feedImagesGroup, feedImagesIndicator,
          feedImagesRecyclerView, titleTextView, toolbar);
    }
    // The exception message carries the package:id/name form of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
