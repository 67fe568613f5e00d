/*
 * Provides typed fields for the item_erc_address layout, whose root is a CardView holding an
 * address image, an address label and a city label. inflate builds the tree and calls bind. bind
 * finds the three children by id in order, then either returns a binding or throws for the first
 * one absent.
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

public final class ItemErcAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addressImageView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView cityNameTextView;

  private ItemErcAddressBinding(@NonNull CardView rootView, @NonNull ImageView addressImageView,
      @NonNull TextView addressTextView, @NonNull TextView cityNameTextView) {
    this.rootView = rootView;
    this.addressImageView = addressImageView;
    this.addressTextView = addressTextView;
    this.cityNameTextView = cityNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Declared with the CardView type, so callers get the card without a cast.
    return rootView;
  }

  @NonNull
  public static ItemErcAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErcAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout parameters; because attachToRoot is false the returned view
    // is the CardView root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_erc_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErcAddressBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // If addressTextView is absent, addressImageView has already been found and cityNameTextView
    // is never searched; id then holds R.id.addressTextView.
    missingId: {
      id = R.id.addressImageView;
      ImageView addressImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressImageView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.cityNameTextView;
      TextView cityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTextView == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new ItemErcAddressBinding((CardView) rootView, addressImageView, addressTextView,
          cityNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
