/*
 * Binds the fragment_add_place_request layout to final references for its seven required child
 * views, among them a Spinner, a RecyclerView, an error LinearLayout and a refresh ImageView.
 * inflate inflates the layout and hands its root to bind; bind can also wrap a root inflated
 * elsewhere. bind looks up each ID in a fixed order and returns a binding only when all are
 * present. Otherwise it throws with the resource name of the first absent view.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

@SuppressWarnings("all")
public final class FragmentAddPlaceRequestBinding implements ViewBinding {
  /**
   * This is the root passed to bind, which requires it to be a ConstraintLayout and casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner addressSpinner;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView placeTitle;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddPlaceRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner addressSpinner, @NonNull LinearLayout errorLayout,
      @NonNull TextView placeTitle, @NonNull RecyclerView placesRecyclerView,
      @NonNull ProgressView progressView, @NonNull ImageView refreshButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressSpinner = addressSpinner;
    this.errorLayout = errorLayout;
    this.placeTitle = placeTitle;
    this.placesRecyclerView = placesRecyclerView;
    this.progressView = progressView;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPlaceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPlaceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root the layout's own root, which bind needs to search and
    // cast; parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_add_place_request, parent, false);
    // With attachToParent true a null parent cannot be used, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPlaceRequestBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so breaking out leaves the missing view's ID behind.
    // For example, if addressSpinner, errorLayout and placeTitle are found but placesRecyclerView
    // is not, id is R.id.placesRecyclerView and progressView, refreshButton and toolbar are not
    // searched.
    missingId: {
      id = R.id.addressSpinner;
      Spinner addressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addressSpinner == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.placeTitle;
      TextView placeTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeTitle == null) {
        break missingId;
      }

      id = R.id.placesRecyclerView;
      RecyclerView placesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (placesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven views have been found by this point, so every field is non-null.
      return new FragmentAddPlaceRequestBinding((ConstraintLayout) rootView, addressSpinner,
          errorLayout, placeTitle, placesRecyclerView, progressView, refreshButton, toolbar);
    }
    // The ID is converted to its resource name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
