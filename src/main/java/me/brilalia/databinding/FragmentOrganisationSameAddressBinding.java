/*
 * Binds a layout whose FrameLayout root holds one RecyclerView, and exposes that list as a public
 * field. The inflate overloads create the views and delegate to bind, which throws a
 * NullPointerException naming the ID if the list is not found.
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

public final class FragmentOrganisationSameAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView organisations;

  private FragmentOrganisationSameAddressBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView organisations) {
    this.rootView = rootView;
    this.organisations = organisations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganisationSameAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganisationSameAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_organisation_same_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganisationSameAddressBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, id can only be R.id.organisations when the break is taken, so
    // that is the ID reported.
    missingId: {
      id = R.id.organisations;
      RecyclerView organisations = ViewBindings.findChildViewById(rootView, id);
      if (organisations == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentOrganisationSameAddressBinding((FrameLayout) rootView, organisations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
