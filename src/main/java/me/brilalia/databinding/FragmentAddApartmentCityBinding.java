/*
 * Inflates or binds the fragment_add_apartment_city layout and keeps typed references to its nine
 * required child views in one immutable object. Both inflate overloads finish in bind, which looks
 * up each view by id. It then either passes all nine to the private constructor or throws for the
 * first one it cannot find. No half-filled instance can exist, so callers can use every field
 * without null checks.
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

public final class FragmentAddApartmentCityBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseCityTitle;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Copies the references without checking them; the non-null promise rests on bind, the only
   * caller, which reaches this constructor only after every lookup succeeded.
   */
  private FragmentAddApartmentCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseCityTitle, @NonNull RecyclerView citiesRecyclerView,
      @NonNull EditText cityEditText, @NonNull ImageView clearButton, @NonNull Button nextButton,
      @NonNull ProgressBar progressBar, @NonNull ProgressView progressView,
      @NonNull ImageView refreshButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chooseCityTitle = chooseCityTitle;
    this.citiesRecyclerView = citiesRecyclerView;
    this.cityEditText = cityEditText;
    this.clearButton = clearButton;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAddApartmentCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddApartmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while attachment is off so the inflater can build the root's
    // layout params from it; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_add_apartment_city, parent, false);
    // A true attachToParent needs a non-null parent, else addView throws NullPointerException; the
    // root is added before bind, so a missing child still throws after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddApartmentCityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // The fixed lookup order decides which view is reported: with chooseCityTitle and toolbar
      // both absent, the block exits at the first check and the message names chooseCityTitle.
      id = R.id.chooseCityTitle;
      TextView chooseCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseCityTitle == null) {
        break missingId;
      }

      id = R.id.citiesRecyclerView;
      RecyclerView citiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (citiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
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

      return new FragmentAddApartmentCityBinding((ConstraintLayout) rootView, chooseCityTitle,
          citiesRecyclerView, cityEditText, clearButton, nextButton, progressBar, progressView,
          refreshButton, toolbar);
    }
    // For a missing toolbar, the message reads "Missing required view with ID:
    // me.brilalia:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
