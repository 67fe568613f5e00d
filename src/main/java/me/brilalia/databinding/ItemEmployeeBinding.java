/*
 * Collects the twelve child views of the item_employee layout behind one object rooted at a
 * ConstraintLayout: labels for name, phone, role, inviter and date with their titles, two
 * dividers, a delete label and a Group. Callers obtain an instance through inflate, which builds
 * the tree from R.layout.item_employee, or through bind on an already inflated root. bind resolves
 * the children one id at a time in field order and constructs the binding only after all twelve
 * are non-null; otherwise it throws with the first missing id. The fields are final and set once
 * in the private constructor.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemEmployeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any widget can serve as the divider under this id.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dateTitleTextView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, letting the
   * delete controls be shown or hidden with one call.
   */
  @NonNull
  public final Group deleteGroup;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView inviterTextView;

  @NonNull
  public final TextView inviterTitleTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextView roleTextView;

  @NonNull
  public final TextView roleTitleTextView;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, which ensures each argument was found in the tree.
   */
  private ItemEmployeeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull TextView dateTextView, @NonNull TextView dateTitleTextView,
      @NonNull Group deleteGroup, @NonNull TextView deleteTextView,
      @NonNull TextView inviterTextView, @NonNull TextView inviterTitleTextView,
      @NonNull TextView nameTextView, @NonNull TextView phoneNumberTextView,
      @NonNull TextView roleTextView, @NonNull TextView roleTitleTextView,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.dateTextView = dateTextView;
    this.dateTitleTextView = dateTitleTextView;
    this.deleteGroup = deleteGroup;
    this.deleteTextView = deleteTextView;
    this.inviterTextView = inviterTextView;
    this.inviterTitleTextView = inviterTitleTextView;
    this.nameTextView = nameTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.roleTextView = roleTextView;
    this.roleTitleTextView = roleTitleTextView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the item then has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root; the parent, when given, only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.item_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // With twelve sequential lookups, a missing roleTextView is reported only if the nine views
    // searched before it were all found; an earlier miss is reported instead.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dateTitleTextView;
      TextView dateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTextView == null) {
        break missingId;
      }

      id = R.id.deleteGroup;
      Group deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.inviterTextView;
      TextView inviterTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviterTextView == null) {
        break missingId;
      }

      id = R.id.inviterTitleTextView;
      TextView inviterTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviterTitleTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.roleTextView;
      TextView roleTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleTextView == null) {
        break missingId;
      }

      id = R.id.roleTitleTextView;
      TextView roleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleTitleTextView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter list; the cast requires the root to be
      // a ConstraintLayout or it throws ClassCastException.
      return new ItemEmployeeBinding((ConstraintLayout) rootView, bottomDivider, dateTextView,
          dateTitleTextView, deleteGroup, deleteTextView, inviterTextView, inviterTitleTextView,
          nameTextView, phoneNumberTextView, roleTextView, roleTitleTextView, topDivider);
    }
    // A NullPointerException signals a layout that lacks a required id, with getResourceName
    // giving that id's readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
