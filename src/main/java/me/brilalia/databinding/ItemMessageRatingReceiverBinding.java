/*
 * Binds the item_message_rating_receiver layout, which pairs avatar, name and time views with a
 * SimpleRatingBar from an external rating library. inflate creates the tree and passes its root to
 * bind. bind looks up six children in a fixed order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing ID. getRoot returns
 * the FrameLayout root that callers place in their container.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import me.brilalia.R;

public final class ItemMessageRatingReceiverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout userMessageLayout;

  @NonNull
  public final TextView userNameTextView;

  /**
   * View type from the simpleratingbar library; the layout must declare this class for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final SimpleRatingBar userRatingBar;

  @NonNull
  public final TextView userTimeTextView;

  /**
   * Private because bind is the only caller, and it passes views already checked for null.
   */
  private ItemMessageRatingReceiverBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout userMessageLayout, @NonNull TextView userNameTextView,
      @NonNull SimpleRatingBar userRatingBar, @NonNull TextView userTimeTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.messageLayout = messageLayout;
    this.userMessageLayout = userMessageLayout;
    this.userNameTextView = userNameTextView;
    this.userRatingBar = userRatingBar;
    this.userTimeTextView = userTimeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageRatingReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRatingReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, this returns the inflated root rather than the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_message_rating_receiver, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRatingReceiverBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID so that the failure message can name it.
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

      id = R.id.userMessageLayout;
      LinearLayout userMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMessageLayout == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // If userRatingBar is absent, id keeps R.id.userRatingBar and the message ends in
      // id/userRatingBar.
      id = R.id.userRatingBar;
      SimpleRatingBar userRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingBar == null) {
        break missingId;
      }

      id = R.id.userTimeTextView;
      TextView userTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTimeTextView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root element.
      return new ItemMessageRatingReceiverBinding((FrameLayout) rootView, avatarImageView,
          messageLayout, userMessageLayout, userNameTextView, userRatingBar, userTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
