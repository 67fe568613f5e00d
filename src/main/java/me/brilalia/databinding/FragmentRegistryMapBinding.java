/*
 * Wraps the registry map layout, whose FrameLayout root must contain a MapView with the mapView
 * id. Both inflate overloads end in bind, which finds the map view by id, throws a
 * NullPointerException naming the resource if it is absent, and otherwise keeps the root and map
 * view for callers.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import me.brilalia.R;

public final class FragmentRegistryMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView mapView;

  private FragmentRegistryMapBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistryMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind gets the right view; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_registry_map, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistryMapBinding bind(@NonNull View rootView) {
    MapView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);
    if (mapView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.mapView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentRegistryMapBinding((FrameLayout) rootView, mapView);
  }
}
