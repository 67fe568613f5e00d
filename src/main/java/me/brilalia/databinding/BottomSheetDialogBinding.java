/*
 * Maps a bottom_sheet_dialog tree to seven typed child fields plus its LinearLayout root. Both
 * inflate overloads end in bind, which resolves the children in a fixed order and stops at the
 * first one absent from the tree. That first missing ID is turned into its resource name and
 * thrown as a NullPointerException, so a returned binding has every field non-null. The fields are
 * final and set once in the private constructor, so a binding always points at the same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of bottom_sheet_dialog: title, description, search, the item list and its buttons.
 */
public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView filterItems;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView title;

  private BottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull ImageView closeButton, @NonNull Button confirmButton, @NonNull TextView description,
      @NonNull RecyclerView filterItems, @NonNull EditText search, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.description = description;
    this.filterItems = filterItems;
    this.search = search;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree comes back detached and its root gets no layout params from a
    // parent; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    // Here parent must be non-null, or addView fails on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cancelButton, closeButton, confirmButton, description, filterItems, search,
    // title. If search and title are both missing, the error names search, since it is checked
    // first.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.filterItems;
      RecyclerView filterItems = ViewBindings.findChildViewById(rootView, id);
      if (filterItems == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs rootView to be this layout's LinearLayout root; a different root type
      // throws ClassCastException rather than the missing-ID error.
      return new BottomSheetDialogBinding((LinearLayout) rootView, cancelButton, closeButton, confirmButton, description, filterItems, search, title);
    }
    // Reached only through a break. id holds the first failed lookup, and getResourceName gives
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
