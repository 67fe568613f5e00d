/*
 * Wraps the item_problem_place layout, a CardView holding an ImageView and a TextView, so callers
 * reach both children through typed fields instead of repeated lookups. Both inflate overloads
 * lead into bind, which resolves each child once and throws if the layout lacks one.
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

public final class ItemProblemPlaceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addressImageView;

  @NonNull
  public final TextView requestAddressTextView;

  private ItemProblemPlaceBinding(@NonNull final CardView rootView,
      @NonNull final ImageView addressImageView,
      @NonNull final TextView requestAddressTextView) {
    this.rootView = rootView;
    this.addressImageView = addressImageView;
    this.requestAddressTextView = requestAddressTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemPlaceBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemPlaceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false returns the new root itself rather than the parent, and bind
    // needs that root; the parent is still passed so its layout params apply. When attachToParent
    // is true, parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.item_problem_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemPlaceBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // child missing in lookup order.
    missingId: {
      id = R.id.addressImageView;
      final ImageView addressImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressImageView == null) {
        break missingId;
      }

      id = R.id.requestAddressTextView;
      final TextView requestAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestAddressTextView == null) {
        break missingId;
      }

      return new ItemProblemPlaceBinding((CardView) rootView, addressImageView,
          requestAddressTextView);
    }
    // getResourceName turns the int ID into a readable name, for example
    // package:id/requestAddressTextView when only the text view is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
