/*
 * Gives callers the close image, comment field, SimpleRatingBar and send button of
 * R.layout.dialog_rate_work as typed fields. inflate builds the view tree and hands its root to
 * bind. bind checks the four ids in order and either builds the binding or throws with the first
 * id it could not find.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import me.brilalia.R;

/**
 * Holds the views of R.layout.dialog_rate_work. All four child references are resolved in bind and are never null once an instance exists.
 */
@SuppressWarnings("all")
public final class DialogRateWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final Button sendButton;

  private DialogRateWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull EditText commentEditText, @NonNull SimpleRatingBar ratingBar, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.commentEditText = commentEditText;
    this.ratingBar = ratingBar;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned as a LinearLayout rather than a plain View, so callers can use
    // LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogRateWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no layout params are
    // built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false whatever attachToParent is, and addView follows only on request;
    // that path needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateWorkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null exits the block with id naming that view.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The result is assigned to a SimpleRatingBar, which adds a cast, so a layout that puts
      // another view class under ratingBar fails with ClassCastException instead of taking the
      // null branch.
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast holds only when rootView is the root of this layout, a LinearLayout.
      return new DialogRateWorkBinding((LinearLayout) rootView, closeButton, commentEditText, ratingBar, sendButton);
    }
    // Example: with closeButton absent, the very first lookup breaks out, the message ends in
    // id/closeButton, and the other three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
