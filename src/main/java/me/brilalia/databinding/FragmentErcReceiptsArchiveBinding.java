/*
 * Gives callers the download button, month and year spinners and appcompat Toolbar of
 * R.layout.fragment_erc_receipts_archive as typed fields. inflate builds the tree and calls bind.
 * bind looks the four ids up in order and either returns a complete binding or throws with the
 * first id it could not find.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of R.layout.fragment_erc_receipts_archive. All four child references are resolved in bind and are never null once an instance exists.
 */
@SuppressWarnings("all")
public final class FragmentErcReceiptsArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final Spinner monthsSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner yearsSpinner;

  private FragmentErcReceiptsArchiveBinding(@NonNull ConstraintLayout rootView, @NonNull Button downloadButton, @NonNull Spinner monthsSpinner, @NonNull Toolbar toolbar, @NonNull Spinner yearsSpinner) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.monthsSpinner = monthsSpinner;
    this.toolbar = toolbar;
    this.yearsSpinner = yearsSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErcReceiptsArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are made for the root and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErcReceiptsArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and the view is added to parent by hand only when
    // asked; that path fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_erc_receipts_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErcReceiptsArchiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null exits the block with id naming that view.
    missingId: {
      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.monthsSpinner;
      // monthsSpinner and yearsSpinner share a type, so only their ids in the layout tell them
      // apart.
      Spinner monthsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthsSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yearsSpinner;
      Spinner yearsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearsSpinner == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast still needs rootView to be this layout's
      // ConstraintLayout root.
      return new FragmentErcReceiptsArchiveBinding((ConstraintLayout) rootView, downloadButton, monthsSpinner, toolbar, yearsSpinner);
    }
    // Example: if toolbar is absent, the first two views were already found, but the message ends
    // in id/toolbar and yearsSpinner is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
