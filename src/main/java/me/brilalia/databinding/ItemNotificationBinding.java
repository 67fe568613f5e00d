/*
 * Wraps an inflated item_notification layout so callers reach its children through final fields
 * instead of repeated lookups: a LinearLayout root with one ImageView and two TextViews. The
 * inflate overloads build the view tree, optionally attach it to a parent, and pass it to bind.
 * bind checks each child id in turn and either returns a populated binding or throws, naming the
 * first missing one.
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
 * Class is responsible for binding the item_notification.xml layout resource
 * file to its corresponding views and provides an easy way to access the views.
 * The views are exposed as public fields.
 */
public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTime;

  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationIcon, @NonNull TextView notificationText,
      @NonNull TextView notificationTime) {
    this.rootView = rootView;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
    this.notificationTime = notificationTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout parameters during inflation. attachToParent true
    // needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run icon, then text, then time. The first null stops the sequence with id left at
      // that view's value.
      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notificationTime;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemNotificationBinding((LinearLayout) rootView, notificationIcon,
          notificationText, notificationTime);
    }
    // With notificationIcon present and notificationText absent, the message ends in
    // package:id/notificationText, and notificationTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
