/*
 * Wraps the item_vote_answer layout, whose root is a single Button, so the binding exposes only
 * that Button through getRoot and has no child lookups.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.brilalia.R;

public final class ItemVoteAnswerBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemVoteAnswerBinding(@NonNull final Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteAnswerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteAnswerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Returns the Button itself because it is inflated unattached; it is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    final View root = inflater.inflate(R.layout.item_vote_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteAnswerBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a Button.
    return new ItemVoteAnswerBinding((Button) rootView);
  }
}
