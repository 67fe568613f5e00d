/*
 * Inflates the organisation edit form and binds its toolbar, heading, nine EditText fields, the
 * phones container and two buttons into final fields. bind performs fourteen lookups in a fixed
 * order, stopping at the first missing view and turning its id into the exception text. Both
 * inflate overloads feed their new root to bind, so all three entry points share the same checks.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Binding for R.layout.fragment_organisation_edit, shared by the registry and SSK edit screens.
 */
public final class FragmentOrganisationEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a LinearLayout because of the cast
   * when building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText supervisor;

  @NonNull
  public final EditText representative;

  @NonNull
  public final EditText mainStream;

  @NonNull
  public final EditText actualAddress;

  @NonNull
  public final EditText numberOfBranches;

  @NonNull
  public final EditText companyExperience;

  @NonNull
  public final EditText numberOfEmployees;

  /**
   * A container, not an input: the binding holds only this LinearLayout, so any children added to
   * it later are not bound here.
   */
  @NonNull
  public final LinearLayout phones;

  /**
   * The binding exposes only the reference; no listener is set on it here.
   */
  @NonNull
  public final Button addPhone;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText webSite;

  @NonNull
  public final Button saveButton;

  /**
   * Nine of the parameters are EditText, so callers must keep this exact order; swapping two of
   * them still compiles but binds the wrong fields.
   */
  private FragmentOrganisationEditBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView title, @NonNull EditText supervisor, @NonNull EditText representative,
      @NonNull EditText mainStream, @NonNull EditText actualAddress,
      @NonNull EditText numberOfBranches, @NonNull EditText companyExperience,
      @NonNull EditText numberOfEmployees, @NonNull LinearLayout phones, @NonNull Button addPhone,
      @NonNull EditText email, @NonNull EditText webSite, @NonNull Button saveButton) {
    // Each field is assigned once from the matching parameter and never reassigned, since all are
    // final.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.supervisor = supervisor;
    this.representative = representative;
    this.mainStream = mainStream;
    this.actualAddress = actualAddress;
    this.numberOfBranches = numberOfBranches;
    this.companyExperience = companyExperience;
    this.numberOfEmployees = numberOfEmployees;
    this.phones = phones;
    this.addPhone = addPhone;
    this.email = email;
    this.webSite = webSite;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganisationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganisationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the form's own root; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_organisation_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganisationEditBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // toolbar is checked first, so if it is missing no other view is looked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.supervisor;
      EditText supervisor = ViewBindings.findChildViewById(rootView, id);
      if (supervisor == null) {
        break missingId;
      }

      id = R.id.representative;
      EditText representative = ViewBindings.findChildViewById(rootView, id);
      if (representative == null) {
        break missingId;
      }

      id = R.id.mainStream;
      EditText mainStream = ViewBindings.findChildViewById(rootView, id);
      if (mainStream == null) {
        break missingId;
      }

      id = R.id.actualAddress;
      EditText actualAddress = ViewBindings.findChildViewById(rootView, id);
      if (actualAddress == null) {
        break missingId;
      }

      // If numberOfBranches is absent, the six views above were already found, id is left at
      // R.id.numberOfBranches for the message, and the seven lookups below are skipped.
      id = R.id.numberOfBranches;
      EditText numberOfBranches = ViewBindings.findChildViewById(rootView, id);
      if (numberOfBranches == null) {
        break missingId;
      }

      id = R.id.companyExperience;
      EditText companyExperience = ViewBindings.findChildViewById(rootView, id);
      if (companyExperience == null) {
        break missingId;
      }

      id = R.id.numberOfEmployees;
      EditText numberOfEmployees = ViewBindings.findChildViewById(rootView, id);
      if (numberOfEmployees == null) {
        break missingId;
      }

      id = R.id.phones;
      LinearLayout phones = ViewBindings.findChildViewById(rootView, id);
      if (phones == null) {
        break missingId;
      }

      id = R.id.addPhone;
      Button addPhone = ViewBindings.findChildViewById(rootView, id);
      if (addPhone == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.webSite;
      EditText webSite = ViewBindings.findChildViewById(rootView, id);
      if (webSite == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; among the same-typed EditTexts
      // the compiler would not catch a swap.
      return new FragmentOrganisationEditBinding((LinearLayout) rootView, toolbar, title,
          supervisor, representative, mainStream, actualAddress, numberOfBranches,
          companyExperience, numberOfEmployees, phones, addPhone, email, webSite, saveButton);
    }
    // getResourceName expands the int id into its full resource name, so the NullPointerException
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
