/*
 * Binds the request-description layout, giving typed, non-null references to its root
 * ConstraintLayout and nineteen child views. Both inflate overloads route the new root into bind.
 * bind looks up the nineteen ids in a fixed order and builds the object through the private
 * constructor only if all are found. Otherwise it throws a NullPointerException naming the first
 * missing id. Since every field is final and assigned once, the binding holds one view tree for
 * its whole life.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

public final class FragmentAddDescriptionRequestBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type matches the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressDescriptionTextView;

  @NonNull
  public final TextView addressTitleTextView;

  /**
   * The four bottom lines are typed as plain View, so any view class at these ids satisfies the
   * lookup; only their presence is checked.
   */
  @NonNull
  public final View bottomAddressLine;

  @NonNull
  public final View bottomPlaceLine;

  @NonNull
  public final View bottomReasonLine;

  @NonNull
  public final View bottomWorkTypeLine;

  @NonNull
  public final EditText detailedDescriptionEditText;

  @NonNull
  public final TextView detailedDescriptionTextView;

  @NonNull
  public final TextView infoDescriptionTextView;

  @NonNull
  public final TextView placeDescriptionTextView;

  @NonNull
  public final TextView placeTitleTextView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final TextView reasonTitleTextView;

  /**
   * The scrolling container is itself one of the children found by id, so any of the other views
   * may sit inside it, and the lookups still find them.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendRequestButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView workTypeDescriptionTextView;

  @NonNull
  public final TextView workTypeTitleTextView;

  /**
   * Private, so instances exist only after bind has found all nineteen views; arguments are stored
   * unchanged, which keeps each non-null field valid.
   */
  private FragmentAddDescriptionRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressDescriptionTextView, @NonNull TextView addressTitleTextView,
      @NonNull View bottomAddressLine, @NonNull View bottomPlaceLine,
      @NonNull View bottomReasonLine, @NonNull View bottomWorkTypeLine,
      @NonNull EditText detailedDescriptionEditText,
      @NonNull TextView detailedDescriptionTextView, @NonNull TextView infoDescriptionTextView,
      @NonNull TextView placeDescriptionTextView, @NonNull TextView placeTitleTextView,
      @NonNull ProgressView progressView, @NonNull TextView reasonTextView,
      @NonNull TextView reasonTitleTextView, @NonNull ScrollView scrollView,
      @NonNull Button sendRequestButton, @NonNull Toolbar toolbar,
      @NonNull TextView workTypeDescriptionTextView, @NonNull TextView workTypeTitleTextView) {
    this.rootView = rootView;
    this.addressDescriptionTextView = addressDescriptionTextView;
    this.addressTitleTextView = addressTitleTextView;
    this.bottomAddressLine = bottomAddressLine;
    this.bottomPlaceLine = bottomPlaceLine;
    this.bottomReasonLine = bottomReasonLine;
    this.bottomWorkTypeLine = bottomWorkTypeLine;
    this.detailedDescriptionEditText = detailedDescriptionEditText;
    this.detailedDescriptionTextView = detailedDescriptionTextView;
    this.infoDescriptionTextView = infoDescriptionTextView;
    this.placeDescriptionTextView = placeDescriptionTextView;
    this.placeTitleTextView = placeTitleTextView;
    this.progressView = progressView;
    this.reasonTextView = reasonTextView;
    this.reasonTitleTextView = reasonTitleTextView;
    this.scrollView = scrollView;
    this.sendRequestButton = sendRequestButton;
    this.toolbar = toolbar;
    this.workTypeDescriptionTextView = workTypeDescriptionTextView;
    this.workTypeTitleTextView = workTypeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDescriptionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDescriptionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below and calls addView on
    // parent, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_description_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDescriptionRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to that view's id, so a null result breaks out with id naming
    // the missing view. The order is fixed and reporting stops at the first gap. For example, if
    // reasonTextView and workTypeTitleTextView are both absent, the message names reasonTextView,
    // the thirteenth lookup, and the six later lookups never run.
    missingId: {
      id = R.id.addressDescriptionTextView;
      TextView addressDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.addressTitleTextView;
      TextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTextView == null) {
        break missingId;
      }

      id = R.id.bottomAddressLine;
      View bottomAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddressLine == null) {
        break missingId;
      }

      id = R.id.bottomPlaceLine;
      View bottomPlaceLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaceLine == null) {
        break missingId;
      }

      id = R.id.bottomReasonLine;
      View bottomReasonLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomReasonLine == null) {
        break missingId;
      }

      id = R.id.bottomWorkTypeLine;
      View bottomWorkTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomWorkTypeLine == null) {
        break missingId;
      }

      id = R.id.detailedDescriptionEditText;
      EditText detailedDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailedDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.detailedDescriptionTextView;
      TextView detailedDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.infoDescriptionTextView;
      TextView infoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.placeDescriptionTextView;
      TextView placeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.placeTitleTextView;
      TextView placeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.reasonTitleTextView;
      TextView reasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleTextView == null) {
        break missingId;
      }

      // As with every lookup here, the generic findChildViewById result is assigned to the
      // declared type, so a view of an unrelated class at this id would fail with
      // ClassCastException rather than return null.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendRequestButton;
      Button sendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workTypeDescriptionTextView;
      TextView workTypeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (workTypeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.workTypeTitleTextView;
      TextView workTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (workTypeTitleTextView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return views. The root must really be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentAddDescriptionRequestBinding((ConstraintLayout) rootView,
          addressDescriptionTextView, addressTitleTextView, bottomAddressLine, bottomPlaceLine,
          bottomReasonLine, bottomWorkTypeLine, detailedDescriptionEditText,
          detailedDescriptionTextView, infoDescriptionTextView, placeDescriptionTextView,
          placeTitleTextView, progressView, reasonTextView, reasonTitleTextView, scrollView,
          sendRequestButton, toolbar, workTypeDescriptionTextView, workTypeTitleTextView);
    }
    // The resource name replaces the raw int id in the message, so the failure points at the
    // missing layout entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
