/*
 * Wraps view_progress_overlay, whose root is a FrameLayout with no child views bound, as a
 * ViewBinding; inflate builds the layout and hands its root to bind.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.brilalia.R;

/**
 * Holds the root of view_progress_overlay, the full-screen progress shown over every screen.
 */
public final class ViewProgressOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewProgressOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate here, so callers must pass parent and attachToParent; a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ViewProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout itself, not parent, reaches bind.
    View root = inflater.inflate(R.layout.view_progress_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressOverlayBinding bind(@NonNull View rootView) {
    // The root must itself be a FrameLayout, else ClassCastException.
    return new ViewProgressOverlayBinding((FrameLayout) rootView);
  }
}
