/*
 * Binds the item_address layout, whose root is a CardView, to an ImageView and two TextViews.
 * inflate creates the tree and hands it to bind. bind checks the three children in turn and builds
 * the binding only when all are present; otherwise it throws with the name of the missing ID.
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addressImageView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView cityNameTextView;

  private ItemAddressBinding(@NonNull CardView rootView, @NonNull ImageView addressImageView,
      @NonNull TextView addressTextView, @NonNull TextView cityNameTextView) {
    this.rootView = rootView;
    this.addressImageView = addressImageView;
    this.addressTextView = addressTextView;
    this.cityNameTextView = cityNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView itself, typed as CardView rather than View, so callers can use card
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Reached only when all three lookups succeed. rootView must really be a CardView or this
      // cast throws.
      return new ItemAddressBinding((CardView) rootView, addressImageView, addressTextView,
          cityNameTextView);
    }
    // Runs only after a break, when id holds whichever of the three IDs was not found. For
    // example, if the image and address views exist but cityNameTextView does not, the message
    // names cityNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
