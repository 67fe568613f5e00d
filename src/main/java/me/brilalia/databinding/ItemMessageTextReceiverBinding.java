/*
 * Binds the item_message_text_receiver layout, which holds an avatar, a name, message text and a
 * time inside two LinearLayouts. inflate builds the tree from the layout and passes its root to
 * bind, which resolves six children by ID in a fixed order. When all are found, it builds the
 * binding through the private constructor; otherwise it throws a NullPointerException naming the
 * first missing ID. Unlike the image and rating receiver bindings, getRoot returns a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemMessageTextReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout userMessageLayout;

  @NonNull
  public final TextView userMessageTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userTimeTextView;

  /**
   * Private so that a binding is only built by bind, from views already checked for null.
   */
  private ItemMessageTextReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout userMessageLayout, @NonNull TextView userMessageTextView,
      @NonNull TextView userNameTextView, @NonNull TextView userTimeTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.messageLayout = messageLayout;
    this.userMessageLayout = userMessageLayout;
    this.userMessageTextView = userMessageTextView;
    this.userNameTextView = userNameTextView;
    this.userTimeTextView = userTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root. The parent, if any, only provides layout params,
    // and a true flag is handled by addView below.
    View root = inflater.inflate(R.layout.item_message_text_receiver, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextReceiverBinding bind(@NonNull View rootView) {
    // The ID of the view being sought, reused after a break to build the error message.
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

      // userMessageTextView must be a TextView in the layout, since the lookup's result is cast to
      // the declared type.
      id = R.id.userMessageTextView;
      TextView userMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (userMessageTextView == null) {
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

      // Requires the layout's root element to be a ConstraintLayout.
      return new ItemMessageTextReceiverBinding((ConstraintLayout) rootView, avatarImageView,
          messageLayout, userMessageLayout, userMessageTextView, userNameTextView, userTimeTextView);
    }
    // getResourceName yields the full name, e.g. one ending in id/userMessageTextView when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
