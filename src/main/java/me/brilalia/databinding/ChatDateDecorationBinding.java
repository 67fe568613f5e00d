package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of R.layout.chat_date_decoration. The header is drawn by hand above the chat rows.
 */
@SuppressWarnings("all")
public final class ChatDateDecorationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView header;

  private ChatDateDecorationBinding(@NonNull FrameLayout rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDateDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. The caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDateDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_date_decoration, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDateDecorationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null exits the block with id naming that view.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast holds only when rootView is the root of this layout, a FrameLayout.
      return new ChatDateDecorationBinding((FrameLayout) rootView, header);
    }
    // getResourceName turns the int ID into its "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
