/*
 * Inflates or binds the fragment_add_apartment_placement layout and keeps its nine required child
 * views in final fields, among them two ImageViews, clearButton and refreshButton. inflate
 * delegates to bind, and bind checks each id in turn. It builds the object from all nine views or
 * throws for the first one that is absent. Holding an instance therefore guarantees that every
 * field refers to a view under getRoot().
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

/**
 * Immutable after construction: every field is final and set once by the private constructor.
 */
public final class FragmentAddApartmentPlacementBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives; the public fields are views
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView enterPlacementTitle;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText placementEditText;

  @NonNull
  public final RecyclerView placementsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order matches bind's call: root first, then the children in alphabetical id order.
   */
  private FragmentAddApartmentPlacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearButton, @NonNull TextView enterPlacementTitle,
      @NonNull Button nextButton, @NonNull EditText placementEditText,
      @NonNull RecyclerView placementsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull ProgressView progressView, @NonNull ImageView refreshButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.enterPlacementTitle = enterPlacementTitle;
    this.nextButton = nextButton;
    this.placementEditText = placementEditText;
    this.placementsRecyclerView = placementsRecyclerView;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static FragmentAddApartmentPlacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddApartmentPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always switched off here so that the explicit addView below handles it; parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_add_apartment_placement, parent, false);
    // Requires parent to be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attachment, so a failing bind can leave the inflated root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddApartmentPlacementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // Lookup order fixes which view the error names: with clearButton and refreshButton both
      // missing, only clearButton is reported.
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.enterPlacementTitle;
      TextView enterPlacementTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterPlacementTitle == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.placementEditText;
      EditText placementEditText = ViewBindings.findChildViewById(rootView, id);
      if (placementEditText == null) {
        break missingId;
      }

      id = R.id.placementsRecyclerView;
      RecyclerView placementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (placementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      // As with every lookup, the result is cast to the declared ImageView type, so a
      // non-ImageView under this id throws ClassCastException.
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentAddApartmentPlacementBinding((ConstraintLayout) rootView, clearButton,
          enterPlacementTitle, nextButton, placementEditText, placementsRecyclerView, progressBar,
          progressView, refreshButton, toolbar);
    }
    // A missing refreshButton, for example, produces "Missing required view with ID:
    // me.brilalia:id/refreshButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
