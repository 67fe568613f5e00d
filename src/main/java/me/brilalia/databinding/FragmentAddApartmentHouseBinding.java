/*
 * Inflates or binds the fragment_add_apartment_house layout and stores its eight required child
 * views as final public fields. Every inflate path ends in bind, which resolves the ids in a fixed
 * order. It either constructs the object with all eight or throws for the first id it cannot
 * resolve, so a live instance never holds a null view.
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

public final class FragmentAddApartmentHouseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView enterHouseTitle;

  @NonNull
  public final EditText houseEditText;

  @NonNull
  public final RecyclerView housesRecyclerView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so only bind can call it, and bind does so only after all eight lookups produced
   * non-null views.
   */
  private FragmentAddApartmentHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearButton, @NonNull TextView enterHouseTitle,
      @NonNull EditText houseEditText, @NonNull RecyclerView housesRecyclerView,
      @NonNull Button nextButton, @NonNull ProgressBar progressBar,
      @NonNull ProgressView progressView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.enterHouseTitle = enterHouseTitle;
    this.houseEditText = houseEditText;
    this.housesRecyclerView = housesRecyclerView;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params; the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static FragmentAddApartmentHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddApartmentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only supplies layout params, and the
    // branch below attaches manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_apartment_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a child view is missing, the exception leaves the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddApartmentHouseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // clearButton is checked first, so when it and toolbar are both absent, the message names
      // only clearButton.
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.enterHouseTitle;
      TextView enterHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterHouseTitle == null) {
        break missingId;
      }

      id = R.id.houseEditText;
      // Each assignment casts the found view to its declared type; an id on a plain TextView here
      // would throw ClassCastException instead of binding.
      EditText houseEditText = ViewBindings.findChildViewById(rootView, id);
      if (houseEditText == null) {
        break missingId;
      }

      id = R.id.housesRecyclerView;
      RecyclerView housesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (housesRecyclerView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once all children were found.
      return new FragmentAddApartmentHouseBinding((ConstraintLayout) rootView, clearButton,
          enterHouseTitle, houseEditText, housesRecyclerView, nextButton, progressBar, progressView,
          toolbar);
    }
    // A missing houseEditText gives "Missing required view with ID: me.brilalia:id/houseEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
