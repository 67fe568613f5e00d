/*
 * Binds the item_tastamat layout, a ConstraintLayout root with five TextViews and one ImageView,
 * and exposes each child as a final public field. Both inflate overloads inflate the layout
 * unattached and pass the root to bind. bind finds the six children by ID in field order and
 * either returns a complete binding or throws, naming the first missing ID.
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

public final class ItemTastamatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView placementTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemTastamatBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView addressTextView, @NonNull final TextView descriptionTextView,
      @NonNull final TextView distanceTextView, @NonNull final ImageView iconImageView,
      @NonNull final TextView placementTextView, @NonNull final TextView titleTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.descriptionTextView = descriptionTextView;
    this.distanceTextView = distanceTextView;
    this.iconImageView = iconImageView;
    this.placementTextView = placementTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTastamatBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTastamatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating unattached returns the ConstraintLayout itself, which is what bind must receive;
    // the parent only supplies layout params. The one-argument overload passes a null parent, so
    // its root gets no parent-derived layout params.
    final View root = inflater.inflate(R.layout.item_tastamat, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTastamatBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup first records its ID in id, so when a null result breaks out of the block, id
    // names that child.
    missingId: {
      id = R.id.addressTextView;
      final TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      final TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      final TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      // iconImageView is the only ImageView; the generic lookup casts to the local's type, so an
      // ID placed on another kind of view raises ClassCastException.
      id = R.id.iconImageView;
      final ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.placementTextView;
      final TextView placementTextView = ViewBindings.findChildViewById(rootView, id);
      if (placementTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null, so the constructor never receives
      // null; the cast requires the root to be a ConstraintLayout.
      return new ItemTastamatBinding((ConstraintLayout) rootView, addressTextView,
          descriptionTextView, distanceTextView, iconImageView, placementTextView, titleTextView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
