/*
 * Wraps the fragment_tastamates_map layout: a FrameLayout root over a map view and a LinearLayout
 * card with title, address, description, placement and distance text plus a close image. Callers
 * either inflate through one of the overloads or call bind on a tree they already have. bind finds
 * all eight children in one pass, and the constructor stores them as final fields. The binding
 * keeps those references for as long as the caller keeps the binding.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import me.brilalia.R;

/**
 * Holds the views of fragment_tastamates_map: the map and the info card of the chosen tastamat.
 */
public final class FragmentTastamatesMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * MapView comes from the Yandex MapKit library rather than the Android platform.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView placementTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentTastamatesMapBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addressTextView, @NonNull ImageView closeButton,
      @NonNull TextView descriptionTextView, @NonNull TextView distanceTextView,
      @NonNull LinearLayout infoLayout, @NonNull MapView mapView,
      @NonNull TextView placementTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.distanceTextView = distanceTextView;
    this.infoLayout = infoLayout;
    this.mapView = mapView;
    this.placementTextView = placementTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentTastamatesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTastamatesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself; the optional addView below
    // does it instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tastamates_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTastamatesMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if only the map is missing, the first five lookups succeed and the block
    // exits with id equal to R.id.mapView.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.placementTextView;
      TextView placementTextView = ViewBindings.findChildViewById(rootView, id);
      if (placementTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views. The cast assumes the view
      // passed to bind is a FrameLayout.
      return new FragmentTastamatesMapBinding((FrameLayout) rootView, addressTextView, closeButton, descriptionTextView, distanceTextView, infoLayout, mapView, placementTextView, titleTextView);
    }
    // getResourceName turns the int id into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
