/*
 * Resolves the four children of a comment_bottom_sheet_dialog tree into final fields, so callers
 * reach the close icon, text input, send button and title without lookups of their own. Either
 * inflate overload inflates the layout and ends in bind. bind can also wrap a tree inflated
 * elsewhere, as long as its root is that layout's LinearLayout. A lookup that finds nothing ends
 * binding at once with a NullPointerException naming that ID, so no half-filled instance is ever
 * returned.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of comment_bottom_sheet_dialog: the title, the text input and its buttons.
 */
public final class CommentBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView title;

  private CommentBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull EditText commentEditText, @NonNull Button sendButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.commentEditText = commentEditText;
    this.sendButton = sendButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_bottom_sheet_dialog, parent, false);
    // attachToParent true requires a non-null parent, or addView fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order is closeButton, commentEditText, sendButton, title. If commentEditText and title are
    // both absent, the message names commentEditText.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs rootView to be this layout's LinearLayout root; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new CommentBottomSheetDialogBinding((LinearLayout) rootView, closeButton, commentEditText, sendButton, title);
    }
    // Only a break reaches this point, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
