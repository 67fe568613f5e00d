/*
 * Wraps an inflated item_message_unsupported layout and exposes five child views as final fields:
 * an ImageView, three TextViews and a nested LinearLayout. The LinearLayout root is kept private.
 * Either inflate overload creates the view tree from the resource and hands it to bind. bind
 * resolves the five child ids one after another and constructs the object only when every one is
 * present. A missing id ends the lookup at once and becomes a NullPointerException carrying that
 * id's resource name, so ids later in the sequence are never checked.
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
 * Class is responsible for binding the item_message_unsupported.xml layout
 * resource file to its corresponding views and provides a convenient way to
 * access the views. The views are exposed as public fields.
 */
public final class ItemMessageUnsupportedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated root itself, not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout userMessageLayout;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Only bind calls this, after each argument has been checked against null.
   */
  private ItemMessageUnsupportedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView messageTextView,
      @NonNull TextView timeTextView, @NonNull LinearLayout userMessageLayout,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.messageTextView = messageTextView;
    this.timeTextView = timeTextView;
    this.userMessageLayout = userMessageLayout;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container, so no parent contributes layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only contributes layout parameters. Attaching is done
    // separately with addView, so this method always returns a binding over the item root. A true
    // attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_message_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageUnsupportedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in the order the fields are declared. If a layout lacks both timeTextView
      // and userNameTextView, only timeTextView is reported, because the check stops at the first
      // gap.
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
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

      // The cast to LinearLayout happens only here and throws ClassCastException if the layout's
      // root is another view type.
      return new ItemMessageUnsupportedBinding((LinearLayout) rootView, avatarImageView,
          messageTextView, timeTextView, userMessageLayout, userNameTextView);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message, for example ending in id/userMessageLayout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
