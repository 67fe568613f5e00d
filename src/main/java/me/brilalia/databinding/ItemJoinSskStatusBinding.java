/*
 * Binds the item_join_ssk_status layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up eleven child views by ID and passes
 * them, with the root, to the private constructor. A binding exists only once every listed child
 * has been found, so each public field can be used without a null check. The first ID that is
 * absent, in lookup order, aborts with a NullPointerException naming that resource, and getRoot
 * returns the ConstraintLayout that callers place in a screen or list.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemJoinSskStatusBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout applicationLayout;

  @NonNull
  public final TextView binTextView;

  @NonNull
  public final TextView binTitleTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout evidenceLayout;

  @NonNull
  public final TextView joinSskRequestTextView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextView phoneNumberTitleTextView;

  @NonNull
  public final TextView sentDateTitleTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Private so that instances come only from bind, which supplies views it has already checked for
   * null.
   */
  private ItemJoinSskStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applicationLayout, @NonNull TextView binTextView,
      @NonNull TextView binTitleTextView, @NonNull TextView dateTextView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout evidenceLayout,
      @NonNull TextView joinSskRequestTextView, @NonNull TextView phoneNumberTextView,
      @NonNull TextView phoneNumberTitleTextView, @NonNull TextView sentDateTitleTextView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.applicationLayout = applicationLayout;
    this.binTextView = binTextView;
    this.binTitleTextView = binTitleTextView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.evidenceLayout = evidenceLayout;
    this.joinSskRequestTextView = joinSskRequestTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.phoneNumberTitleTextView = phoneNumberTitleTextView;
    this.sentDateTitleTextView = sentDateTitleTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinSskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinSskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params apply to the root
    // while still returning the inflated root itself. Attaching is done by hand below, so bind
    // always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_join_ssk_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinSskStatusBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so that after a break it names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null result; leaving the block is
    // the only path to the exception below.
    missingId: {
      // id is set before each lookup. For example, if binTextView is absent, id still holds
      // R.id.binTextView when the break runs.
      id = R.id.applicationLayout;
      LinearLayout applicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicationLayout == null) {
        break missingId;
      }

      id = R.id.binTextView;
      TextView binTextView = ViewBindings.findChildViewById(rootView, id);
      if (binTextView == null) {
        break missingId;
      }

      id = R.id.binTitleTextView;
      TextView binTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (binTitleTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.evidenceLayout;
      LinearLayout evidenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (evidenceLayout == null) {
        break missingId;
      }

      id = R.id.joinSskRequestTextView;
      TextView joinSskRequestTextView = ViewBindings.findChildViewById(rootView, id);
      if (joinSskRequestTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTitleTextView;
      TextView phoneNumberTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitleTextView == null) {
        break missingId;
      }

      id = R.id.sentDateTitleTextView;
      TextView sentDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sentDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ItemJoinSskStatusBinding((ConstraintLayout) rootView, applicationLayout,
          binTextView, binTitleTextView, dateTextView, descriptionTextView, evidenceLayout,
          joinSskRequestTextView, phoneNumberTextView, phoneNumberTitleTextView,
          sentDateTitleTextView, statusTextView);
    }
    // Turns the numeric ID into its full resource name, e.g. one ending in id/binTextView, so the
    // message tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
