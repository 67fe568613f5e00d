/*
 * Gives typed, non-null access to the icon, message text and action button of a dialog_info tree,
 * plus its LinearLayout root. The inflate overloads only build the tree and optionally attach it;
 * all checking happens in bind. Any caller with an already inflated dialog_info view can also call
 * bind directly. bind looks the children up one by one and returns a binding only when all three
 * are present.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Binding for R.layout.dialog_info: an icon, a message and one button, set as an AlertDialog's view.
 */
public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button actionButton;

  private DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree comes back detached, and the caller adds getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // Lookups run icon, then text, then actionButton. With text and actionButton both missing,
      // the error names text.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's LinearLayout root; any other root type
      // throws ClassCastException.
      return new DialogInfoBinding((LinearLayout) rootView, icon, text, actionButton);
    }
    // Only a break gets here. getResourceName turns id into its package:id/name form, which
    // follows "Missing required view with ID: " in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
