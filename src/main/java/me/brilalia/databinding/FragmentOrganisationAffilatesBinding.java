/*
 * Inflates the affiliate list layout and binds its single RecyclerView, affilates, plus the
 * FrameLayout root. The one-argument inflate passes no parent, and both overloads delegate to
 * bind, which succeeds only when that list is present.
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
 * Binding for R.layout.fragment_organisation_affilates: the list of affiliates.
 */
public final class FragmentOrganisationAffilatesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and set once in the private constructor, so a binding always points at the views of the
   * hierarchy it was built from.
   */
  @NonNull
  public final RecyclerView affilates;

  private FragmentOrganisationAffilatesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView affilates) {
    this.rootView = rootView;
    this.affilates = affilates;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganisationAffilatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganisationAffilatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping it detached until the next step.
    View root = inflater.inflate(R.layout.fragment_organisation_affilates, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganisationAffilatesBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.affilates;
      RecyclerView affilates = ViewBindings.findChildViewById(rootView, id);
      if (affilates == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds; the cast requires the root to be a FrameLayout.
      return new FragmentOrganisationAffilatesBinding((FrameLayout) rootView, affilates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
