/*
 * Binds the fragment_qr_result layout: a LinearLayout root holding seven TextView fields and one
 * Button, callButton. inflate builds the tree and calls bind, which resolves each field in the
 * order they are declared. The binding is constructed only once all eight are found. A failed
 * lookup throws a NullPointerException naming that view's ID, so no instance ever carries a null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentQrResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView apartmentTextView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView iinTextView;

  @NonNull
  public final TextView iinTitleTextView;

  @NonNull
  public final TextView questionnaireIdTextView;

  @NonNull
  public final TextView votingDateTextView;

  /**
   * Private and called only from bind, which supplies views it has already checked for null.
   */
  private FragmentQrResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView apartmentTextView,
      @NonNull Button callButton, @NonNull TextView fullNameTextView,
      @NonNull TextView iinTextView, @NonNull TextView iinTitleTextView,
      @NonNull TextView questionnaireIdTextView, @NonNull TextView votingDateTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.apartmentTextView = apartmentTextView;
    this.callButton = callButton;
    this.fullNameTextView = fullNameTextView;
    this.iinTextView = iinTextView;
    this.iinTitleTextView = iinTitleTextView;
    this.questionnaireIdTextView = questionnaireIdTextView;
    this.votingDateTextView = votingDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root is detached.
   */
  @NonNull
  public static FragmentQrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView below does it and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_qr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.apartmentTextView;
      TextView apartmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTextView == null) {
        break missingId;
      }

      // callButton is found by the same generic lookup; if that ID belonged to a view that is not
      // a Button, the assignment would throw ClassCastException rather than reach the break.
      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.iinTextView;
      TextView iinTextView = ViewBindings.findChildViewById(rootView, id);
      if (iinTextView == null) {
        break missingId;
      }

      id = R.id.iinTitleTextView;
      TextView iinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (iinTitleTextView == null) {
        break missingId;
      }

      id = R.id.questionnaireIdTextView;
      TextView questionnaireIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireIdTextView == null) {
        break missingId;
      }

      id = R.id.votingDateTextView;
      TextView votingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (votingDateTextView == null) {
        break missingId;
      }

      // The LinearLayout cast assumes rootView is the layout's root; another view class throws
      // ClassCastException here.
      return new FragmentQrResultBinding((LinearLayout) rootView, addressTextView,
          apartmentTextView, callButton, fullNameTextView, iinTextView, iinTitleTextView,
          questionnaireIdTextView, votingDateTextView);
    }
    // Reports the symbolic name, e.g. package:id/votingDateTextView, instead of the bare integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
