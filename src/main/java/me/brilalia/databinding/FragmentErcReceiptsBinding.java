/*
 * Gives callers the add-address text, receipts RecyclerView and appcompat Toolbar of
 * R.layout.fragment_erc_receipts as typed fields. The inflate overloads build the tree and pass
 * its root to bind. bind resolves the three ids in order, so a binding exists only when all of
 * them are present; otherwise it throws with the first id not found.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of R.layout.fragment_erc_receipts. All three child references are resolved in bind and are never null once an instance exists.
 */
@SuppressWarnings("all")
public final class FragmentErcReceiptsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAddressTextView;

  @NonNull
  public final RecyclerView receiptsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind after every lookup succeeded, so each field is assigned once and never
   * holds null.
   */
  private FragmentErcReceiptsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addAddressTextView, @NonNull RecyclerView receiptsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addAddressTextView = addAddressTextView;
    this.receiptsRecyclerView = receiptsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErcReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root without layout params and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErcReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below runs only for attachToParent true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_erc_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErcReceiptsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null exits the block with id naming that view.
    missingId: {
      id = R.id.addAddressTextView;
      TextView addAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addAddressTextView == null) {
        break missingId;
      }

      id = R.id.receiptsRecyclerView;
      RecyclerView receiptsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (receiptsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout holds only when rootView is this layout's root; any other
      // root throws ClassCastException.
      return new FragmentErcReceiptsBinding((ConstraintLayout) rootView, addAddressTextView, receiptsRecyclerView, toolbar);
    }
    // Example: with receiptsRecyclerView absent, addAddressTextView was already found, but the
    // message ends in id/receiptsRecyclerView and toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
