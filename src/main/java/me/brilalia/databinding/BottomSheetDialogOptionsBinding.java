/*
 * Binds a bottom_sheet_dialog_options tree to its two children, the options RecyclerView and the
 * title text, plus the LinearLayout root. inflate creates the tree without attaching it, adds it
 * to parent only on request, then hands it to bind. bind checks options before title, so when both
 * are missing the error names options. An instance is returned only after both lookups succeed.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of bottom_sheet_dialog_options: the title and the option list.
 */
public final class BottomSheetDialogOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView options;

  @NonNull
  public final TextView title;

  private BottomSheetDialogOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView options, @NonNull TextView title) {
    this.rootView = rootView;
    this.options = options;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens afterwards, so bind gets the same
    // root either way.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.options;
      RecyclerView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's LinearLayout root; any other root type
      // throws ClassCastException.
      return new BottomSheetDialogOptionsBinding((LinearLayout) rootView, options, title);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
