/*
 * Binds the item_message_system layout, whose FrameLayout root contains a nested FrameLayout and
 * two text views. inflate creates the tree, and bind looks up the three children in order. It
 * builds the binding only when all three exist and otherwise throws a NullPointerException that
 * names the missing ID.
 */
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

public final class ItemMessageSystemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout inside the root, held separately from rootView.
   */
  @NonNull
  public final FrameLayout messageLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timeTextView;

  private ItemMessageSystemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout messageLayout, @NonNull TextView textView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.textView = textView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, since attach is false; the parent only informs
    // layout params.
    View root = inflater.inflate(R.layout.item_message_system, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageLayout;
      FrameLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ItemMessageSystemBinding((FrameLayout) rootView, messageLayout, textView,
          timeTextView);
    }
    // For example, a missing timeTextView yields a name ending in id/timeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
