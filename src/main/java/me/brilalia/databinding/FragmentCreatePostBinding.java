/*
 * Inflates or wraps fragment_create_post and exposes its ConstraintLayout root and ten typed
 * children: two LinearLayouts, two Buttons, a Spinner, a constraint Group, a
 * ScrollingPagerIndicator, a RecyclerView, an EditText and a Toolbar. inflate creates the tree and
 * passes it to bind. bind checks all ten ids in order and builds the holder only when every one of
 * them is found. The holder keeps no state beyond these final references.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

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
 * Holds the ten views of fragment_create_post.xml. Each view is looked up once, when the binding is
 * built.
 */
public final class FragmentCreatePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final Button addImage;

  @NonNull
  public final Spinner apartmentsSpinner;

  /**
   * A ConstraintLayout Group is a helper view found by id like any other; it is required here, so
   * a layout without it fails bind.
   */
  @NonNull
  public final Group imagesGroup;

  /**
   * This type comes from an external library, yet bind finds it by id exactly like the platform
   * views.
   */
  @NonNull
  public final ScrollingPagerIndicator imagesIndicator;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final LinearLayout initActions;

  @NonNull
  public final Button initAddImage;

  @NonNull
  public final EditText textEditText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actions, @NonNull Button addImage, @NonNull Spinner apartmentsSpinner,
      @NonNull Group imagesGroup, @NonNull ScrollingPagerIndicator imagesIndicator,
      @NonNull RecyclerView imagesRecyclerView, @NonNull LinearLayout initActions,
      @NonNull Button initAddImage, @NonNull EditText textEditText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actions = actions;
    this.addImage = addImage;
    this.apartmentsSpinner = apartmentsSpinner;
    this.imagesGroup = imagesGroup;
    this.imagesIndicator = imagesIndicator;
    this.imagesRecyclerView = imagesRecyclerView;
    this.initActions = initActions;
    this.initAddImage = initAddImage;
    this.textEditText = textEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is inflated without a parent's layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, not the parent;
    // attaching, if asked, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // The first lookup that fails ends the search and later views are not checked; with both
      // actions and toolbar absent, only R.id.actions is reported.
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.addImage;
      Button addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.apartmentsSpinner;
      Spinner apartmentsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (apartmentsSpinner == null) {
        break missingId;
      }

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

      id = R.id.initActions;
      LinearLayout initActions = ViewBindings.findChildViewById(rootView, id);
      if (initActions == null) {
        break missingId;
      }

      id = R.id.initAddImage;
      Button initAddImage = ViewBindings.findChildViewById(rootView, id);
      if (initAddImage == null) {
        break missingId;
      }

      id = R.id.textEditText;
      EditText textEditText = ViewBindings.findChildViewById(rootView, id);
      if (textEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCreatePostBinding((ConstraintLayout) rootView, actions, addImage,
          apartmentsSpinner, imagesGroup, imagesIndicator, imagesRecyclerView, initActions,
          initAddImage, textEditText, toolbar);
    }
    // Reached only through a break, so id names a missing view; getResourceName gives its
    // package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
