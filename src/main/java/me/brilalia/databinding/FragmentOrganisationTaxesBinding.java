/*
 * Inflates the taxes layout and binds its sum TextView and its RecyclerView under a LinearLayout
 * root. Either inflate overload feeds the new view to bind. bind resolves the children in the
 * order sum, then taxes, and throws a NullPointerException naming the first ID it cannot find.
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

public final class FragmentOrganisationTaxesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sum;

  @NonNull
  public final RecyclerView taxes;

  private FragmentOrganisationTaxesBinding(@NonNull LinearLayout rootView, @NonNull TextView sum,
      @NonNull RecyclerView taxes) {
    this.rootView = rootView;
    this.sum = sum;
    this.taxes = taxes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganisationTaxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganisationTaxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater only uses parent for layout params;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_organisation_taxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganisationTaxesBinding bind(@NonNull View rootView) {
    int id;
    // Here sum is checked before taxes, so when both are missing the message names sum, because
    // the first break leaves id at R.id.sum.
    missingId: {
      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.taxes;
      RecyclerView taxes = ViewBindings.findChildViewById(rootView, id);
      if (taxes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root other than a LinearLayout.
      return new FragmentOrganisationTaxesBinding((LinearLayout) rootView, sum, taxes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
