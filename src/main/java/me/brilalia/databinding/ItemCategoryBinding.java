/*
 * Binds the item_category layout, a ConstraintLayout with an ImageView and a TextView. inflate
 * creates the views and calls bind. bind confirms both children exist and returns a binding that
 * holds them, or throws NullPointerException with the missing ID's name.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemCategoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, not a new
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView categoryTextView;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull TextView categoryTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryTextView = categoryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.categoryImageView;
      // findChildViewById returns null instead of throwing when no view under rootView has this
      // ID, and that null is what sends control to the error path.
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      return new ItemCategoryBinding((ConstraintLayout) rootView, categoryImageView,
          categoryTextView);
    }
    // id here is whichever of categoryImageView or categoryTextView failed; categoryImageView is
    // checked first, so it is named when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
