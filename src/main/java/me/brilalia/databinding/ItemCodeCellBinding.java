/*
 * Wraps the item_code_cell layout, a CardView holding a single EditText, and exposes that EditText
 * as codeCell. inflate builds the view and calls bind, which throws NullPointerException if the
 * EditText cannot be found.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemCodeCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText codeCell;

  private ItemCodeCellBinding(@NonNull CardView rootView, @NonNull EditText codeCell) {
    this.rootView = rootView;
    this.codeCell = codeCell;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the card is returned detached, for the caller to place.
    View root = inflater.inflate(R.layout.item_code_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeCellBinding bind(@NonNull View rootView) {
    // With only one required view, id is assigned once, so the only possible error names codeCell.
    int id;
    missingId: {
      id = R.id.codeCell;
      EditText codeCell = ViewBindings.findChildViewById(rootView, id);
      if (codeCell == null) {
        break missingId;
      }

      // Requires the layout's root element to be a CardView, otherwise the cast throws.
      return new ItemCodeCellBinding((CardView) rootView, codeCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
