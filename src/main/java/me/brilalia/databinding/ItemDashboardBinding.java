/*
 * Gives typed access to the item_dashboard layout: title and description labels, four icon
 * ImageViews and a plain View, all under a ConstraintLayout root. The static inflate methods
 * create the tree from R.layout.item_dashboard and feed it to bind. bind checks seven ids in field
 * order and constructs the binding only when all are found; otherwise it throws, naming the first
 * one absent. getRoot returns the same root that was passed to bind.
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

public final class ItemDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView homeIcon;

  /**
   * Bound as a plain View, so any widget type placed under this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View itemView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView titleTextView;

  private ItemDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callIcon,
      @NonNull TextView descriptionTextView, @NonNull ImageView homeIcon, @NonNull View itemView,
      @NonNull ImageView messageIcon, @NonNull ImageView notificationIcon,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.descriptionTextView = descriptionTextView;
    this.homeIcon = homeIcon;
    this.itemView = itemView;
    this.messageIcon = messageIcon;
    this.notificationIcon = notificationIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard, parent, false);
    // Attaching happens only after inflation, so bind always receives the item root rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null; with both callIcon and homeIcon
    // absent, only callIcon is reported because the search for homeIcon never runs.
    missingId: {
      id = R.id.callIcon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.itemView;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, so the constructor receives no null
      // view; the ConstraintLayout cast throws ClassCastException for any other root type.
      return new ItemDashboardBinding((ConstraintLayout) rootView, callIcon, descriptionTextView,
          homeIcon, itemView, messageIcon, notificationIcon, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
