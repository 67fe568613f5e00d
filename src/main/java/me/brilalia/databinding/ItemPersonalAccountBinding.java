/*
 * Wraps item_personal_account, a LinearLayout with two TextViews and an ImageView, as a
 * ViewBinding. inflate inflates the layout and passes its root to bind; bind finds
 * addressTextView, deleteImageView and personalAccountTextView among the root's children in that
 * order, and builds the binding only when all three exist. The found views are kept in public
 * final fields, so callers reach them without further lookups.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of item_personal_account: the account, its address and the delete icon.
 */
public final class ItemPersonalAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView personalAccountTextView;

  private ItemPersonalAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull ImageView deleteImageView,
      @NonNull TextView personalAccountTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.deleteImageView = deleteImageView;
    this.personalAccountTextView = personalAccountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching, when asked, happens by addView below and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_personal_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first view that is missing stops the search, and its id,
      // still held in id, goes into the error below.
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.personalAccountTextView;
      TextView personalAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalAccountTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails with
      // ClassCastException.
      return new ItemPersonalAccountBinding((LinearLayout) rootView, addressTextView,
          deleteImageView, personalAccountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
