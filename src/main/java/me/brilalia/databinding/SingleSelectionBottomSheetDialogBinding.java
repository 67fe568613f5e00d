/*
 * Wraps single_selection_bottom_sheet_dialog, a LinearLayout with one RecyclerView, as a
 * ViewBinding. inflate builds the layout and passes its root to bind, which finds bottomSheetItems
 * once and keeps it in a public final field; getRoot returns the LinearLayout.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Binding for R.layout.single_selection_bottom_sheet_dialog: the list of items to pick one from.
 */
public final class SingleSelectionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetItems;

  private SingleSelectionBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomSheetItems) {
    this.rootView = rootView;
    this.bottomSheetItems = bottomSheetItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSelectionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached by addView below when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.single_selection_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectionBottomSheetDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.bottomSheetItems;
      // This is the one required view; if it is missing, the break goes straight to the error and
      // no binding is made.
      RecyclerView bottomSheetItems = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItems == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else the cast throws ClassCastException.
      return new SingleSelectionBottomSheetDialogBinding((LinearLayout) rootView, bottomSheetItems);
    }
    // Only reachable from the break, so id here is always R.id.bottomSheetItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
