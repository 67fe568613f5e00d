/*
 * Binds the item_request layout, a ConstraintLayout holding seven TextViews and two ImageViews,
 * into one object with a final field per child. inflate creates the layout and hands its root to
 * bind, and bind can also wrap a view inflated elsewhere. bind looks up all nine children by ID in
 * a fixed order and builds the binding only if each one is present; otherwise it throws, naming
 * the first missing ID. The fields are final and set once, so a binding stays tied to the views it
 * was built from.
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

public final class ItemRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers can use it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView createdTimeTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView executorTextView;

  @NonNull
  public final ImageView optionsImageView;

  @NonNull
  public final TextView requestNumberTextView;

  @NonNull
  public final TextView requestStatusTextView;

  @NonNull
  public final ImageView requestTypeImageView;

  @NonNull
  public final TextView requestUrgencyTextView;

  /**
   * Private, so a binding can only be created through bind, which ensures none of the nine
   * arguments is null.
   */
  private ItemRequestBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView addressTextView, @NonNull final TextView createdTimeTextView,
      @NonNull final TextView descriptionTextView, @NonNull final TextView executorTextView,
      @NonNull final ImageView optionsImageView, @NonNull final TextView requestNumberTextView,
      @NonNull final TextView requestStatusTextView, @NonNull final ImageView requestTypeImageView,
      @NonNull final TextView requestUrgencyTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.createdTimeTextView = createdTimeTextView;
    this.descriptionTextView = descriptionTextView;
    this.executorTextView = executorTextView;
    this.optionsImageView = optionsImageView;
    this.requestNumberTextView = requestNumberTextView;
    this.requestStatusTextView = requestStatusTextView;
    this.requestTypeImageView = requestTypeImageView;
    this.requestUrgencyTextView = requestUrgencyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach false lets the root use the parent's layout params, while the
    // call still returns the root itself rather than the parent.
    final View root = inflater.inflate(R.layout.item_request, parent, false);
    // Attaching by hand here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups follow the field order; at most nine searches run, and the first null stops the
    // rest, so later children are never checked.
    missingId: {
      id = R.id.addressTextView;
      final TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.createdTimeTextView;
      final TextView createdTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdTimeTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      final TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.executorTextView;
      final TextView executorTextView = ViewBindings.findChildViewById(rootView, id);
      if (executorTextView == null) {
        break missingId;
      }

      // Both ImageViews use the same generic lookup; the declared type of the local variable fixes
      // the type each result is cast to, so an ID placed on a view that is not an ImageView fails
      // with ClassCastException.
      id = R.id.optionsImageView;
      final ImageView optionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionsImageView == null) {
        break missingId;
      }

      id = R.id.requestNumberTextView;
      final TextView requestNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestNumberTextView == null) {
        break missingId;
      }

      id = R.id.requestStatusTextView;
      final TextView requestStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusTextView == null) {
        break missingId;
      }

      id = R.id.requestTypeImageView;
      final ImageView requestTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (requestTypeImageView == null) {
        break missingId;
      }

      id = R.id.requestUrgencyTextView;
      final TextView requestUrgencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestUrgencyTextView == null) {
        break missingId;
      }

      return new ItemRequestBinding((ConstraintLayout) rootView, addressTextView,
          createdTimeTextView, descriptionTextView, executorTextView, optionsImageView,
          requestNumberTextView, requestStatusTextView, requestTypeImageView, requestUrgencyTextView);
    }
    // With a layout missing both descriptionTextView and optionsImageView, the message names only
    // descriptionTextView, the earlier of the two in lookup order.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
