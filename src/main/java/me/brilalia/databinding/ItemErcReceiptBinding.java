/*
 * Binds the item_erc_receipt layout, a ConstraintLayout with an address label and an account
 * label, into an object with typed fields. The inflate overloads build the tree and defer to bind.
 * bind resolves both TextViews by id and only then calls the private constructor.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemErcReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView ercAccountTextView;

  private ItemErcReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView ercAccountTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.ercAccountTextView = ercAccountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErcReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a detached root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErcReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_erc_receipt, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErcReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // A null from the first lookup breaks out before ercAccountTextView is searched, so at most
    // one missing id is ever reported.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.ercAccountTextView;
      TextView ercAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ercAccountTextView == null) {
        break missingId;
      }

      return new ItemErcReceiptBinding((ConstraintLayout) rootView, addressTextView,
          ercAccountTextView);
    }
    // The message is the fixed prefix joined to the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
