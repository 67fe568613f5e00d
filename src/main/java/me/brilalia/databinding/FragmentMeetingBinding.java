/*
 * Binds an inflated fragment_meeting tree, exposing the toolbar, the TextViews showing title,
 * description, duration, start time, audience and registration count, and four Buttons. Both
 * inflate overloads create the tree and pass its root to bind. bind resolves the eleven child
 * views one by one; the first id that is not found ends the labeled block and produces a
 * NullPointerException naming that id. Only when every lookup succeeds does bind call the private
 * constructor, so each public field is non-null for the life of the instance.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of fragment_meeting: the toolbar, the meeting details and its buttons.
 */
public final class FragmentMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelRegistrationButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final TextView forWhomValue;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView registeredAmount;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView startTimeValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root plus the eleven views bind resolved. Adding a view to this binding means a new
   * field, a new parameter here and a new lookup step in bind, all three kept in step.
   */
  private FragmentMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelRegistrationButton, @NonNull TextView description,
      @NonNull TextView durationValue, @NonNull Button enterButton, @NonNull TextView forWhomValue,
      @NonNull Button registerButton, @NonNull TextView registeredAmount,
      @NonNull Button shareButton, @NonNull TextView startTimeValue, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelRegistrationButton = cancelRegistrationButton;
    this.description = description;
    this.durationValue = durationValue;
    this.enterButton = enterButton;
    this.forWhomValue = forWhomValue;
    this.registerButton = registerButton;
    this.registeredAmount = registeredAmount;
    this.shareButton = shareButton;
    this.startTimeValue = startTimeValue;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root the layout's LinearLayout; LayoutInflater would
    // return the parent if it attached the view itself. A given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_meeting, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name and stop at the first miss, so a tree lacking
      // both description and title reports description. Views later in the order are never looked
      // up once an earlier one fails.
      id = R.id.cancelRegistrationButton;
      Button cancelRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRegistrationButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.durationValue;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.enterButton;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.forWhomValue;
      TextView forWhomValue = ViewBindings.findChildViewById(rootView, id);
      if (forWhomValue == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registeredAmount;
      TextView registeredAmount = ViewBindings.findChildViewById(rootView, id);
      if (registeredAmount == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.startTimeValue;
      TextView startTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (startTimeValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentMeetingBinding((LinearLayout) rootView, cancelRegistrationButton, description, durationValue, enterButton, forWhomValue, registerButton, registeredAmount, shareButton, startTimeValue, title, toolbar);
    }
    // getResourceName converts the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
