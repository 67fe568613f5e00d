/*
 * Wraps an inflated item_organisation_accountant layout: a LinearLayout root holding twenty-four
 * TextViews. Twelve of them each pair with a second view of the same name plus the suffix Label.
 * Both inflate overloads create the tree and delegate to bind. bind resolves all twenty-four ids
 * in declaration order and builds the binding only when none is missing. Callers reach the views
 * through the public final fields; the binding holds no state beyond those references and the
 * root.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Class is responsible for binding the item_organisation_accountant.xml layout
 * resource file to its corresponding views and provides an easy way to access
 * the views. The views are exposed as public fields.
 */
public final class ItemOrganisationAccountantBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the view to add to a container, not any of the
   * TextViews below.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor and is non-null for any binding that
   * bind returns.
   */
  @NonNull
  public final TextView accreditationDate;

  @NonNull
  public final TextView accreditationDateLabel;

  @NonNull
  public final TextView accreditationNumber;

  @NonNull
  public final TextView accreditationNumberLabel;

  @NonNull
  public final TextView accreditationSeries;

  @NonNull
  public final TextView accreditationSeriesLabel;

  /**
   * Names with and without the Label suffix are separate ids. bind looks up both and fails if
   * either is absent.
   */
  @NonNull
  public final TextView bin;

  @NonNull
  public final TextView binLabel;

  @NonNull
  public final TextView certificateDate;

  @NonNull
  public final TextView certificateDateLabel;

  @NonNull
  public final TextView certificateNumber;

  @NonNull
  public final TextView certificateNumberLabel;

  @NonNull
  public final TextView certifier;

  @NonNull
  public final TextView certifierLabel;

  @NonNull
  public final TextView chiefAccountant;

  @NonNull
  public final TextView chiefAccountantLabel;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView membershipCardNumber;

  @NonNull
  public final TextView membershipCardNumberLabel;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView pobMembershipDate;

  @NonNull
  public final TextView pobMembershipDateLabel;

  /**
   * All parameters after rootView share the TextView type, so two swapped arguments would still
   * compile and silently bind the wrong view to a field. The order here must match the call in
   * bind.
   */
  private ItemOrganisationAccountantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accreditationDate, @NonNull TextView accreditationDateLabel,
      @NonNull TextView accreditationNumber, @NonNull TextView accreditationNumberLabel,
      @NonNull TextView accreditationSeries, @NonNull TextView accreditationSeriesLabel,
      @NonNull TextView bin, @NonNull TextView binLabel, @NonNull TextView certificateDate,
      @NonNull TextView certificateDateLabel, @NonNull TextView certificateNumber,
      @NonNull TextView certificateNumberLabel, @NonNull TextView certifier,
      @NonNull TextView certifierLabel, @NonNull TextView chiefAccountant,
      @NonNull TextView chiefAccountantLabel, @NonNull TextView email,
      @NonNull TextView emailLabel, @NonNull TextView membershipCardNumber,
      @NonNull TextView membershipCardNumberLabel, @NonNull TextView phone,
      @NonNull TextView phoneLabel, @NonNull TextView pobMembershipDate,
      @NonNull TextView pobMembershipDateLabel) {
    this.rootView = rootView;
    this.accreditationDate = accreditationDate;
    this.accreditationDateLabel = accreditationDateLabel;
    this.accreditationNumber = accreditationNumber;
    this.accreditationNumberLabel = accreditationNumberLabel;
    this.accreditationSeries = accreditationSeries;
    this.accreditationSeriesLabel = accreditationSeriesLabel;
    this.bin = bin;
    this.binLabel = binLabel;
    this.certificateDate = certificateDate;
    this.certificateDateLabel = certificateDateLabel;
    this.certificateNumber = certificateNumber;
    this.certificateNumberLabel = certificateNumberLabel;
    this.certifier = certifier;
    this.certifierLabel = certifierLabel;
    this.chiefAccountant = chiefAccountant;
    this.chiefAccountantLabel = chiefAccountantLabel;
    this.email = email;
    this.emailLabel = emailLabel;
    this.membershipCardNumber = membershipCardNumber;
    this.membershipCardNumberLabel = membershipCardNumberLabel;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.pobMembershipDate = pobMembershipDate;
    this.pobMembershipDateLabel = pobMembershipDateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganisationAccountantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganisationAccountantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the item's own LinearLayout. Attaching then happens
    // only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_organisation_accountant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganisationAccountantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field declaration order, so this id is checked first and reported first if
      // missing.
      id = R.id.accreditationDate;
      TextView accreditationDate = ViewBindings.findChildViewById(rootView, id);
      if (accreditationDate == null) {
        break missingId;
      }

      id = R.id.accreditationDateLabel;
      TextView accreditationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (accreditationDateLabel == null) {
        break missingId;
      }

      id = R.id.accreditationNumber;
      TextView accreditationNumber = ViewBindings.findChildViewById(rootView, id);
      if (accreditationNumber == null) {
        break missingId;
      }

      id = R.id.accreditationNumberLabel;
      TextView accreditationNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (accreditationNumberLabel == null) {
        break missingId;
      }

      id = R.id.accreditationSeries;
      TextView accreditationSeries = ViewBindings.findChildViewById(rootView, id);
      if (accreditationSeries == null) {
        break missingId;
      }

      id = R.id.accreditationSeriesLabel;
      TextView accreditationSeriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (accreditationSeriesLabel == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching. When a search returns null, id names exactly
      // the view that failed.
      id = R.id.bin;
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.binLabel;
      TextView binLabel = ViewBindings.findChildViewById(rootView, id);
      if (binLabel == null) {
        break missingId;
      }

      id = R.id.certificateDate;
      TextView certificateDate = ViewBindings.findChildViewById(rootView, id);
      if (certificateDate == null) {
        break missingId;
      }

      id = R.id.certificateDateLabel;
      TextView certificateDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (certificateDateLabel == null) {
        break missingId;
      }

      id = R.id.certificateNumber;
      TextView certificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (certificateNumber == null) {
        break missingId;
      }

      id = R.id.certificateNumberLabel;
      TextView certificateNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (certificateNumberLabel == null) {
        break missingId;
      }

      id = R.id.certifier;
      TextView certifier = ViewBindings.findChildViewById(rootView, id);
      if (certifier == null) {
        break missingId;
      }

      id = R.id.certifierLabel;
      TextView certifierLabel = ViewBindings.findChildViewById(rootView, id);
      if (certifierLabel == null) {
        break missingId;
      }

      // Reached only if the twelve ids before it were found.
      id = R.id.chiefAccountant;
      TextView chiefAccountant = ViewBindings.findChildViewById(rootView, id);
      if (chiefAccountant == null) {
        break missingId;
      }

      id = R.id.chiefAccountantLabel;
      TextView chiefAccountantLabel = ViewBindings.findChildViewById(rootView, id);
      if (chiefAccountantLabel == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.membershipCardNumber;
      TextView membershipCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (membershipCardNumber == null) {
        break missingId;
      }

      id = R.id.membershipCardNumberLabel;
      TextView membershipCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (membershipCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.pobMembershipDate;
      TextView pobMembershipDate = ViewBindings.findChildViewById(rootView, id);
      if (pobMembershipDate == null) {
        break missingId;
      }

      // Last of the twenty-four checks. Passing it is the only way to reach the constructor call.
      id = R.id.pobMembershipDateLabel;
      TextView pobMembershipDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (pobMembershipDateLabel == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor's order. The cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      return new ItemOrganisationAccountantBinding((LinearLayout) rootView, accreditationDate,
          accreditationDateLabel, accreditationNumber, accreditationNumberLabel, accreditationSeries,
          accreditationSeriesLabel, bin, binLabel, certificateDate, certificateDateLabel,
          certificateNumber, certificateNumberLabel, certifier, certifierLabel, chiefAccountant,
          chiefAccountantLabel, email, emailLabel, membershipCardNumber, membershipCardNumberLabel,
          phone, phoneLabel, pobMembershipDate, pobMembershipDateLabel);
    }
    // Suppose every view through certifierLabel is present but chiefAccountant is absent. The
    // checks stop there, and the message names chiefAccountant even if later ids such as email are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
