/*
 * Binds the item_message_image_receiver layout to typed fields for an avatar, a name, a time, an
 * image and the layouts around them. inflate creates the tree from the layout and passes its root
 * to bind. bind finds six required children by ID in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it. Only a fully populated binding is built,
 * through the private constructor, and getRoot hands back the FrameLayout root.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemMessageImageReceiverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final RelativeLayout userMessageLayout;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userTimeTextView;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemMessageImageReceiverBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull LinearLayout messageLayout,
      @NonNull ImageView userImageView, @NonNull RelativeLayout userMessageLayout,
      @NonNull TextView userNameTextView, @NonNull TextView userTimeTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.messageLayout = messageLayout;
    this.userImageView = userImageView;
    this.userMessageLayout = userMessageLayout;
    this.userNameTextView = userNameTextView;
    this.userTimeTextView = userTimeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that this call returns the inflated root; a true flag
    // is honoured by the addView below instead.
    View root = inflater.inflate(R.layout.item_message_image_receiver, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageReceiverBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the block so that the error can name it.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // userMessageLayout is looked up as a RelativeLayout, unlike messageLayout, which is a
      // LinearLayout. The generic lookup casts to the declared type, so the layout element must
      // match it.
      id = R.id.userMessageLayout;
      RelativeLayout userMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMessageLayout == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userTimeTextView;
      TextView userTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTimeTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemMessageImageReceiverBinding((FrameLayout) rootView, avatarImageView,
          messageLayout, userImageView, userMessageLayout, userNameTextView, userTimeTextView);
    }
    // getResourceName gives the full name, e.g. one ending in id/userTimeTextView when that lookup
    // was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
