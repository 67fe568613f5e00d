/*
 * Because the layout's only view is its root, bind makes no id lookups, and the binding exposes
 * that ImageView only through getRoot; inflate creates it from R.layout.item_fullscreen_image and
 * passes it to bind.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.brilalia.R;

/**
 * Holds item_fullscreen_image, whose root is the image view itself.
 */
public final class ItemFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemFullscreenImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullscreenImageBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else would reject a null view: the cast below lets null through, so
    // this check gives the NullPointerException, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the root is any view other than an ImageView.
    return new ItemFullscreenImageBinding((ImageView) rootView);
  }
}
