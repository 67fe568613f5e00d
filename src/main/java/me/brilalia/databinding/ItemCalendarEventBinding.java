/*
 * Gives typed access to the item_calendar_event layout: a ConstraintLayout root with an indicator
 * view and three TextViews. inflate builds the tree and passes it to bind. bind resolves the four
 * children in a fixed order and throws NullPointerException with the resource name of the first
 * one it cannot find.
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

public final class ItemCalendarEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup, and no
   * widget-specific methods are exposed.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView type;

  private ItemCalendarEventBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
      @NonNull TextView startTime, @NonNull TextView topic, @NonNull TextView type) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.startTime = startTime;
    this.topic = topic;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout_ attributes into layout params
    // suited to that parent, even when the view is not attached now.
    View root = inflater.inflate(R.layout.item_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order of checks is indicator, startTime, topic, type. When several are missing, the
      // exception names only the earliest in this order.
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that class or a
      // subclass.
      return new ItemCalendarEventBinding((ConstraintLayout) rootView, indicator, startTime, topic,
          type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
