/*
 * Binds fragment_invitation_address to its root LinearLayout, a Toolbar and the addresses
 * RecyclerView. Both inflate overloads end in bind, which finds the two children in order, toolbar
 * then addresses. bind then returns a binding holding them, or throws and names the first id it
 * could not find.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Binding for R.layout.fragment_invitation_address: a toolbar and the list of addresses.
 */
public final class FragmentInvitationAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView addresses;

  private FragmentInvitationAddressBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView addresses) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addresses = addresses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A parent, if given, only shapes the root's layout params,
    // and addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_invitation_address, parent, false);
    // true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationAddressBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.addresses;
      RecyclerView addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentInvitationAddressBinding((LinearLayout) rootView, toolbar, addresses);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
