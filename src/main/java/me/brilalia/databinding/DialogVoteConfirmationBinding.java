/*
 * Wraps the dialog_vote_confirmation layout: a root LinearLayout holding an EnterCodeView, a
 * confirm button and two text views. inflate builds the view tree and hands it to bind, which
 * resolves all four children in a fixed order before creating the holder. Every public field is
 * therefore set and final once an instance exists. A missing view surfaces as a
 * NullPointerException rather than as a null field.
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
import me.brilalia.views.EnterCodeView;

/**
 * Holds the four views of dialog_vote_confirmation.xml. Each view is looked up once, when the binding is
 * built.
 */
public final class DialogVoteConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind, only cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnterCodeView codeEditText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView resendCodeTextView;

  @NonNull
  public final TextView resendTimerTextView;

  private DialogVoteConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull EnterCodeView codeEditText, @NonNull Button confirmButton,
      @NonNull TextView resendCodeTextView, @NonNull TextView resendTimerTextView) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.confirmButton = confirmButton;
    this.resendCodeTextView = resendCodeTextView;
    this.resendTimerTextView = resendTimerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one, and the caller must add getRoot() to
    // a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout's root rather than the
    // parent, which is what bind needs; the boolean below decides whether to add it.
    View root = inflater.inflate(R.layout.dialog_vote_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // Each lookup stores its id before searching, so if confirmButton is absent, codeEditText
      // was found and the message names R.id.confirmButton.
      id = R.id.codeEditText;
      EnterCodeView codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.resendCodeTextView;
      TextView resendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTextView == null) {
        break missingId;
      }

      id = R.id.resendTimerTextView;
      TextView resendTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendTimerTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogVoteConfirmationBinding((LinearLayout) rootView, codeEditText, confirmButton,
          resendCodeTextView, resendTimerTextView);
    }
    // The block is left only by a break, so this runs only for a missing view and turns its
    // numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
