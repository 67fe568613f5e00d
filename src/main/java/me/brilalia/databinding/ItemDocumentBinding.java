/*
 * Wraps the item_document layout, a ConstraintLayout with a document image and a remove image, so
 * callers use fields instead of id lookups. The inflate overloads produce the view tree and
 * delegate to bind. bind finds both ImageViews and either builds the binding or throws.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView documentImageView;

  @NonNull
  public final ImageView removeImageView;

  private ItemDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView documentImageView, @NonNull ImageView removeImageView) {
    this.rootView = rootView;
    this.documentImageView = documentImageView;
    this.removeImageView = removeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view itself; the optional add below attaches the
    // returned root at most once.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Both lookups must succeed for the return to run; a null for documentImageView skips the
    // removeImageView search entirely.
    missingId: {
      id = R.id.documentImageView;
      ImageView documentImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentImageView == null) {
        break missingId;
      }

      id = R.id.removeImageView;
      ImageView removeImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeImageView == null) {
        break missingId;
      }

      return new ItemDocumentBinding((ConstraintLayout) rootView, documentImageView,
          removeImageView);
    }
    // The exception carries the resource name of whichever id was assigned last, which is the one
    // whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
