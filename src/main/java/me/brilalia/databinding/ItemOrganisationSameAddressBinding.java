/*
 * Binds an item_organisation_same_address row and its text views. inflate creates the tree from
 * R.layout.item_organisation_same_address and passes the root to bind, which finds the ten text
 * views one after another and throws a NullPointerException naming the first id it cannot find. An
 * instance exists only after all ten are found, and its final fields then point at the same views
 * for as long as it is kept.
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
 * Binding for R.layout.item_organisation_same_address: a firm at the same address, labels beside values.
 */
public final class ItemOrganisationSameAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * designation and bin have no label field in this binding, while director, dateOfRegistration,
   * phone and email each come with a matching Label field.
   */
  @NonNull
  public final TextView designation;

  /**
   * Bound like the value views, so a caller can change this label's text or visibility through the
   * field.
   */
  @NonNull
  public final TextView directorLabel;

  @NonNull
  public final TextView director;

  @NonNull
  public final TextView bin;

  @NonNull
  public final TextView dateOfRegistrationLabel;

  @NonNull
  public final TextView dateOfRegistration;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView email;

  /**
   * Private, so the only way in is through bind, which passes ten views it has already checked for
   * null.
   */
  private ItemOrganisationSameAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView designation, @NonNull TextView directorLabel, @NonNull TextView director,
      @NonNull TextView bin, @NonNull TextView dateOfRegistrationLabel,
      @NonNull TextView dateOfRegistration, @NonNull TextView phoneLabel, @NonNull TextView phone,
      @NonNull TextView emailLabel, @NonNull TextView email) {
    this.rootView = rootView;
    this.designation = designation;
    this.directorLabel = directorLabel;
    this.director = director;
    this.bin = bin;
    this.dateOfRegistrationLabel = dateOfRegistrationLabel;
    this.dateOfRegistration = dateOfRegistration;
    this.phoneLabel = phoneLabel;
    this.phone = phone;
    this.emailLabel = emailLabel;
    this.email = email;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganisationSameAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the row root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganisationSameAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row root; with true it would return parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.item_organisation_same_address, parent, false);
    // The row is added by hand only when asked; attachToParent true needs a non-null parent, or
    // this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganisationSameAddressBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: with both phoneLabel and email
      // absent, the error names phoneLabel and email is never looked up.
      id = R.id.designation;
      // A view with this id that is not a TextView fails with ClassCastException on assignment
      // rather than reaching the null check.
      TextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.directorLabel;
      TextView directorLabel = ViewBindings.findChildViewById(rootView, id);
      if (directorLabel == null) {
        break missingId;
      }

      id = R.id.director;
      TextView director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.bin;
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.dateOfRegistrationLabel;
      TextView dateOfRegistrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfRegistrationLabel == null) {
        break missingId;
      }

      id = R.id.dateOfRegistration;
      TextView dateOfRegistration = ViewBindings.findChildViewById(rootView, id);
      if (dateOfRegistration == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemOrganisationSameAddressBinding((LinearLayout) rootView, designation,
          directorLabel, director, bin, dateOfRegistrationLabel, dateOfRegistration, phoneLabel,
          phone, emailLabel, email);
    }
    // getResourceName turns the int id into its full resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
