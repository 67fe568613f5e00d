/*
 * Gives callers the comment field, send button and title of R.layout.dialog_action as typed fields
 * instead of id lookups. Both inflate overloads end in bind, which finds all three children or
 * throws with the first absent id. The constructor is private, so bind is the only way to get an
 * instance.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of R.layout.dialog_action. The same layout serves the complete, reject and cancel dialogs.
 */
@SuppressWarnings("all")
public final class DialogActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reached only after all three lookups in bind succeeded, so each field is set once and never
   * holds null.
   */
  private DialogActionBinding(@NonNull LinearLayout rootView, @NonNull EditText commentEditText, @NonNull Button sendButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.sendButton = sendButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not turned into layout params; the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand below, so parent only supplies
    // layout params here; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null exits the block with id naming that view.
    missingId: {
      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast holds only when rootView is the root of this layout, a LinearLayout.
      return new DialogActionBinding((LinearLayout) rootView, commentEditText, sendButton, titleTextView);
    }
    // Example: if sendButton is absent, id still holds R.id.sendButton, the message ends in
    // id/sendButton, and titleTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
