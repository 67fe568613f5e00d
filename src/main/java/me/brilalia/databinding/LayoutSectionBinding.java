/*
 * Keeps references to the four required children of the layout_section layout. The inflate
 * overloads inflate that layout and pass its root to bind, which looks up each child in order and
 * throws on the first one missing. Only after all lookups pass does it cast the root to
 * LinearLayout and call the private constructor.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class LayoutSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  /**
   * Stored as found; nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final ToggleButton toggleButton;

  /**
   * Private, so an instance exists only after bind has found all four children.
   */
  private LayoutSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteImageView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView sectionTextView,
      @NonNull ToggleButton toggleButton) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.sectionTextView = sectionTextView;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the layout's root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_section, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    // If both itemsRecyclerView and toggleButton are missing, the message names itemsRecyclerView,
    // because its check runs first.
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sectionTextView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutSectionBinding((LinearLayout) rootView, deleteImageView, itemsRecyclerView,
          sectionTextView, toggleButton);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
