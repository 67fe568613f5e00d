/*
 * Inflates the accountant list layout and binds its only named child, a RecyclerView exposed as
 * accountants. inflate hands the new root to bind, which returns a binding or throws when the list
 * is absent.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Binding for R.layout.fragment_organisation_accountant: the list of accountants.
 */
public final class FragmentOrganisationAccountantBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so binding a hierarchy with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountants;

  private FragmentOrganisationAccountantBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountants) {
    this.rootView = rootView;
    this.accountants = accountants;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganisationAccountantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganisationAccountantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_organisation_accountant, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganisationAccountantBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.accountants;
      RecyclerView accountants = ViewBindings.findChildViewById(rootView, id);
      if (accountants == null) {
        break missingId;
      }

      return new FragmentOrganisationAccountantBinding((FrameLayout) rootView, accountants);
    }
    // getResourceName turns the numeric id into the view's full resource name, so the message says
    // which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
