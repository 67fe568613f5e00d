/*
 * Keeps references to the eleven TextView children of the item_zoom_meeting layout. The inflate
 * overloads inflate that layout and pass its root to bind, which runs one lookup per child in a
 * fixed order. If any lookup finds nothing, bind throws before an instance exists; otherwise it
 * casts the root to ConstraintLayout and passes every view to the private constructor. Every
 * instance therefore holds only non-null references, each found once when bind runs.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemZoomMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areYouRegistered;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView registeredAmount;

  @NonNull
  public final TextView registeredTitle;

  @NonNull
  public final TextView startMeetingTime;

  @NonNull
  public final TextView startMeetingTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView untilStartMeetingTime;

  @NonNull
  public final TextView untilStartMeetingTitle;

  /**
   * Private, so bind is the only caller. All eleven child parameters are TextViews, so two swapped
   * arguments would compile and silently point fields at the wrong views; the argument list in
   * bind must follow this order exactly.
   */
  private ItemZoomMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areYouRegistered, @NonNull TextView durationTitle,
      @NonNull TextView durationValue, @NonNull TextView more, @NonNull TextView registeredAmount,
      @NonNull TextView registeredTitle, @NonNull TextView startMeetingTime,
      @NonNull TextView startMeetingTitle, @NonNull TextView title,
      @NonNull TextView untilStartMeetingTime, @NonNull TextView untilStartMeetingTitle) {
    this.rootView = rootView;
    this.areYouRegistered = areYouRegistered;
    this.durationTitle = durationTitle;
    this.durationValue = durationValue;
    this.more = more;
    this.registeredAmount = registeredAmount;
    this.registeredTitle = registeredTitle;
    this.startMeetingTime = startMeetingTime;
    this.startMeetingTitle = startMeetingTitle;
    this.title = title;
    this.untilStartMeetingTime = untilStartMeetingTime;
    this.untilStartMeetingTitle = untilStartMeetingTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoomMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoomMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so the return value is the
    // layout's root and not parent; parent is still passed so the root's layout params match
    // parent's type.
    View root = inflater.inflate(R.layout.item_zoom_meeting, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemZoomMeetingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    // Lookups run in the order the fields are declared. With both durationTitle and title missing,
    // the message names durationTitle.
    missingId: {
      id = R.id.areYouRegistered;
      // Assigning to TextView means that a non-TextView with this ID throws ClassCastException
      // here rather than taking the break.
      TextView areYouRegistered = ViewBindings.findChildViewById(rootView, id);
      if (areYouRegistered == null) {
        break missingId;
      }

      id = R.id.durationTitle;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.durationValue;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.registeredAmount;
      TextView registeredAmount = ViewBindings.findChildViewById(rootView, id);
      if (registeredAmount == null) {
        break missingId;
      }

      id = R.id.registeredTitle;
      TextView registeredTitle = ViewBindings.findChildViewById(rootView, id);
      if (registeredTitle == null) {
        break missingId;
      }

      id = R.id.startMeetingTime;
      TextView startMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (startMeetingTime == null) {
        break missingId;
      }

      id = R.id.startMeetingTitle;
      TextView startMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (startMeetingTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.untilStartMeetingTime;
      TextView untilStartMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (untilStartMeetingTime == null) {
        break missingId;
      }

      id = R.id.untilStartMeetingTitle;
      TextView untilStartMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (untilStartMeetingTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemZoomMeetingBinding((ConstraintLayout) rootView, areYouRegistered, durationTitle,
          durationValue, more, registeredAmount, registeredTitle, startMeetingTime,
          startMeetingTitle, title, untilStartMeetingTime, untilStartMeetingTitle);
    }
    // getResourceName maps the stored numeric ID to its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
