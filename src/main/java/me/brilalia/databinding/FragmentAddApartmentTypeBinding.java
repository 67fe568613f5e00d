/*
 * Binds the layout where an object type is chosen, giving typed, non-null references to its root
 * ConstraintLayout and fifteen child views. Both inflate overloads pass the inflated root to bind.
 * bind checks the fifteen ids one after another and builds the object through the private
 * constructor only when every one is present. If any is absent it throws an exception carrying the
 * resource name of the first missing id. The fields are final and set once, so a binding always
 * reflects the single view tree it was created from.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

public final class FragmentAddApartmentTypeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its ConstraintLayout type comes from the cast in bind, so a
   * layout with a different root class cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseObjectTitleTextView;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * The flat, nonResidential and parking groups each have a CardView, an ImageView and a TextView.
   * All nine are looked up separately by their own ids, so none of them is reached through its
   * card.
   */
  @NonNull
  public final CardView flatCardView;

  @NonNull
  public final ImageView flatImageView;

  @NonNull
  public final TextView flatTextView;

  @NonNull
  public final Button noPlacementButton;

  @NonNull
  public final CardView nonResidentialCardView;

  @NonNull
  public final ImageView nonResidentialImageView;

  @NonNull
  public final TextView nonResidentialTextView;

  @NonNull
  public final CardView parkingCardView;

  @NonNull
  public final ImageView parkingImageView;

  @NonNull
  public final TextView parkingTextView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding can only be made by bind once all fifteen views are known to exist; the
   * arguments are stored unchanged in declaration order.
   */
  private FragmentAddApartmentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseObjectTitleTextView, @NonNull LinearLayout errorLayout,
      @NonNull CardView flatCardView, @NonNull ImageView flatImageView,
      @NonNull TextView flatTextView, @NonNull Button noPlacementButton,
      @NonNull CardView nonResidentialCardView, @NonNull ImageView nonResidentialImageView,
      @NonNull TextView nonResidentialTextView, @NonNull CardView parkingCardView,
      @NonNull ImageView parkingImageView, @NonNull TextView parkingTextView,
      @NonNull ProgressView progressView, @NonNull ImageView refreshButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chooseObjectTitleTextView = chooseObjectTitleTextView;
    this.errorLayout = errorLayout;
    this.flatCardView = flatCardView;
    this.flatImageView = flatImageView;
    this.flatTextView = flatTextView;
    this.noPlacementButton = noPlacementButton;
    this.nonResidentialCardView = nonResidentialCardView;
    this.nonResidentialImageView = nonResidentialImageView;
    this.nonResidentialTextView = nonResidentialTextView;
    this.parkingCardView = parkingCardView;
    this.parkingImageView = parkingImageView;
    this.parkingTextView = parkingTextView;
    this.progressView = progressView;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddApartmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddApartmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build layout params; attaching is done
    // separately below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_apartment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddApartmentTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null the break leaves id
    // pointing at the view that is missing. Order decides what gets reported: with errorLayout and
    // toolbar both absent, the message names errorLayout, because the search stops at the first
    // gap and toolbar is never looked up.
    missingId: {
      id = R.id.chooseObjectTitleTextView;
      TextView chooseObjectTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseObjectTitleTextView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.flatCardView;
      CardView flatCardView = ViewBindings.findChildViewById(rootView, id);
      if (flatCardView == null) {
        break missingId;
      }

      id = R.id.flatImageView;
      ImageView flatImageView = ViewBindings.findChildViewById(rootView, id);
      if (flatImageView == null) {
        break missingId;
      }

      id = R.id.flatTextView;
      TextView flatTextView = ViewBindings.findChildViewById(rootView, id);
      if (flatTextView == null) {
        break missingId;
      }

      id = R.id.noPlacementButton;
      Button noPlacementButton = ViewBindings.findChildViewById(rootView, id);
      if (noPlacementButton == null) {
        break missingId;
      }

      id = R.id.nonResidentialCardView;
      CardView nonResidentialCardView = ViewBindings.findChildViewById(rootView, id);
      if (nonResidentialCardView == null) {
        break missingId;
      }

      id = R.id.nonResidentialImageView;
      ImageView nonResidentialImageView = ViewBindings.findChildViewById(rootView, id);
      if (nonResidentialImageView == null) {
        break missingId;
      }

      id = R.id.nonResidentialTextView;
      TextView nonResidentialTextView = ViewBindings.findChildViewById(rootView, id);
      if (nonResidentialTextView == null) {
        break missingId;
      }

      id = R.id.parkingCardView;
      CardView parkingCardView = ViewBindings.findChildViewById(rootView, id);
      if (parkingCardView == null) {
        break missingId;
      }

      id = R.id.parkingImageView;
      ImageView parkingImageView = ViewBindings.findChildViewById(rootView, id);
      if (parkingImageView == null) {
        break missingId;
      }

      id = R.id.parkingTextView;
      TextView parkingTextView = ViewBindings.findChildViewById(rootView, id);
      if (parkingTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all fifteen lookups succeed; casting the root to ConstraintLayout fails
      // with ClassCastException if the layout's top element is another class.
      return new FragmentAddApartmentTypeBinding((ConstraintLayout) rootView,
          chooseObjectTitleTextView, errorLayout, flatCardView, flatImageView, flatTextView,
          noPlacementButton, nonResidentialCardView, nonResidentialImageView,
          nonResidentialTextView, parkingCardView, parkingImageView, parkingTextView, progressView,
          refreshButton, toolbar);
    }
    // The numeric id is turned back into its resource name so the NullPointerException points at
    // the layout entry that is missing rather than at an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
