/*
 * Inflates or wraps the dialog_rename layout and keeps typed references to its root LinearLayout,
 * its two buttons and its text field. Both inflate overloads end in bind, which looks up each
 * required child by id once. bind either builds the holder or throws naming the first view it
 * could not find, so a caller never receives a partly filled binding.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of dialog_rename: the new name and the two buttons.
 */
public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText dialogEditText;

  @NonNull
  public final Button okButton;

  private DialogRenameBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull EditText dialogEditText, @NonNull Button okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogEditText = dialogEditText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params and bind gets
    // the layout's own root. Attaching happens by hand below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialogEditText;
      EditText dialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditText == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogRenameBinding((LinearLayout) rootView, cancelButton, dialogEditText,
          okButton);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if the text field is absent, cancelButton was found and id is R.id.dialogEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
