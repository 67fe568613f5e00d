/*
 * Holds typed references to three child views of the fragment_join_ssk_document layout and its
 * ConstraintLayout root. inflate creates the tree, attaches it to a parent on request, and passes
 * the root to bind. bind looks up each id in order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentJoinSskDocumentBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; the other fields are public, final, and never null once
   * constructed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentJoinSskDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull TextView downloadTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.downloadTextView = downloadTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinSskDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinSskDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent only shapes the layout params, and attaching
    // happens by hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_join_ssk_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinSskDocumentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the one that was not found.
    int id;
    // Reaching the end of this block means every view was found; a break skips the return and
    // lands on the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.downloadTextView;
      TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws a ClassCastException if the root passed to bind is some
      // other type.
      return new FragmentJoinSskDocumentBinding((ConstraintLayout) rootView, backButton,
          downloadTextView, toolbar);
    }
    // The numeric id is converted into its full resource name, so a missing backButton yields a
    // message ending in id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
