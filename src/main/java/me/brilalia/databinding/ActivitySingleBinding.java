/*
 * Turns an inflated activity_single tree into typed fields. inflate builds the tree and passes it
 * to bind, and bind looks up each child by ID, stopping at the first one that is missing. The
 * overlay child is wrapped in its own ViewProgressOverlayBinding rather than kept as a bare view.
 * An instance exists only once every lookup has succeeded, so its final fields are set once and
 * are never null.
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

import me.brilalia.R;

/**
 * Holds the views of activity_single: the fragment container and the full-screen progress overlay.
 */
public final class ActivitySingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewProgressOverlayBinding progressBar;

  private ActivitySingleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ViewProgressOverlayBinding progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // just below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the error below, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Callers reach the overlay through its binding rather than through a bare View.
      ViewProgressOverlayBinding binding_progressBar = ViewProgressOverlayBinding.bind(progressBar);

      // The cast holds only when rootView is this layout's root FrameLayout; another root type
      // fails here with ClassCastException.
      return new ActivitySingleBinding((FrameLayout) rootView, container, binding_progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
