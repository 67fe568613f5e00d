/*
 * Keeps references to the five required children of the layout_role layout, two ImageViews and
 * three TextViews. Either inflate overload inflates that layout and passes its root to bind. bind
 * looks up the children in order, throws on the first one missing, and otherwise casts the root to
 * CardView and builds the instance.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class LayoutRoleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView itemApartmentTextView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemRoleTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Private, so every instance comes from bind with all five references non-null. Arguments of the
   * same type must not be swapped, because that would still compile.
   */
  private LayoutRoleBinding(@NonNull CardView rootView, @NonNull ImageView deleteImageView,
      @NonNull TextView itemApartmentTextView, @NonNull ImageView itemImageView,
      @NonNull TextView itemRoleTextView, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.itemApartmentTextView = itemApartmentTextView;
    this.itemImageView = itemImageView;
    this.itemRoleTextView = itemRoleTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so root is the layout's own root view, which bind
    // requires.
    View root = inflater.inflate(R.layout.layout_role, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoleBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    // With both deleteImageView and statusTextView missing, the message names deleteImageView,
    // because its lookup runs first.
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.itemApartmentTextView;
      TextView itemApartmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemApartmentTextView == null) {
        break missingId;
      }

      id = R.id.itemImageView;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.itemRoleTextView;
      TextView itemRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a CardView; it runs only after
      // every lookup has passed.
      return new LayoutRoleBinding((CardView) rootView, deleteImageView, itemApartmentTextView,
          itemImageView, itemRoleTextView, statusTextView);
    }
    // The numeric ID that caused the break is turned back into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
