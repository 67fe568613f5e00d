/*
 * Binds the item_message_image_sender layout. inflate builds it and hands the root to bind, which
 * requires an image view, a RelativeLayout and a time text view, in that order. The first one
 * missing is reported by resource name in a NullPointerException, so the resulting binding holds
 * only views that were found, with a FrameLayout as root.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemMessageImageSenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final RelativeLayout myMessageLayout;

  @NonNull
  public final TextView myTimeTextView;

  private ItemMessageImageSenderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView myImageView, @NonNull RelativeLayout myMessageLayout,
      @NonNull TextView myTimeTextView) {
    this.rootView = rootView;
    this.myImageView = myImageView;
    this.myMessageLayout = myMessageLayout;
    this.myTimeTextView = myTimeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but returns the inflated root; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_message_image_sender, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageSenderBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and lands on the error path, with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.myImageView;
      ImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.myMessageLayout;
      RelativeLayout myMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMessageLayout == null) {
        break missingId;
      }

      id = R.id.myTimeTextView;
      TextView myTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTimeTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a FrameLayout.
      return new ItemMessageImageSenderBinding((FrameLayout) rootView, myImageView, myMessageLayout,
          myTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
