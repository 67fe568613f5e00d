/*
 * Inflates the profile screen and binds twelve TextViews and two ImageViews from its LinearLayout
 * root. bind looks the fourteen views up in alphabetical order of their id names and stops at the
 * first one missing, reporting its resource name in a NullPointerException. Both inflate overloads
 * route through bind, so a hierarchy built either way gets the same checks. All fields are final
 * once the binding exists.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of fragment_profile: the photo, the verification icon, the user data and the links.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the profile layout must have a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutTextView;

  @NonNull
  public final TextView chooseLanguageTextView;

  @NonNull
  public final TextView dateOfBirthTextView;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView iinTextView;

  @NonNull
  public final TextView invitationTextView;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final TextView myAddressesTextView;

  @NonNull
  public final TextView myCouponsTextView;

  @NonNull
  public final TextView myEmployeesTextView;

  @NonNull
  public final TextView phoneNumberTextView;

  /**
   * An ImageView separate from profileImageView; the binding sets no image on either.
   */
  @NonNull
  public final ImageView profileConfirmationImageView;

  @NonNull
  public final ImageView profileImageView;

  /**
   * Twelve of the parameters are TextView, so the call in bind must match this order exactly; a
   * swap compiles but routes text to the wrong field.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutTextView,
      @NonNull TextView chooseLanguageTextView, @NonNull TextView dateOfBirthTextView,
      @NonNull TextView editTextView, @NonNull TextView fullNameTextView, @NonNull TextView iinTextView,
      @NonNull TextView invitationTextView, @NonNull TextView logoutTextView,
      @NonNull TextView myAddressesTextView, @NonNull TextView myCouponsTextView,
      @NonNull TextView myEmployeesTextView, @NonNull TextView phoneNumberTextView,
      @NonNull ImageView profileConfirmationImageView, @NonNull ImageView profileImageView) {
    // Each assignment copies one reference into a final field, so the binding never changes which
    // views it points at.
    this.rootView = rootView;
    this.aboutTextView = aboutTextView;
    this.chooseLanguageTextView = chooseLanguageTextView;
    this.dateOfBirthTextView = dateOfBirthTextView;
    this.editTextView = editTextView;
    this.fullNameTextView = fullNameTextView;
    this.iinTextView = iinTextView;
    this.invitationTextView = invitationTextView;
    this.logoutTextView = logoutTextView;
    this.myAddressesTextView = myAddressesTextView;
    this.myCouponsTextView = myCouponsTextView;
    this.myEmployeesTextView = myEmployeesTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.profileConfirmationImageView = profileConfirmationImageView;
    this.profileImageView = profileImageView;
  }

  /**
   * Returns the same root instance on every call; the binding never replaces it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the profile root, not parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves it holding the id that failed.
    int id;
    missingId: {
      id = R.id.aboutTextView;
      TextView aboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutTextView == null) {
        break missingId;
      }

      id = R.id.chooseLanguageTextView;
      TextView chooseLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageTextView == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTextView;
      TextView dateOfBirthTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTextView == null) {
        break missingId;
      }

      id = R.id.editTextView;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      // If iinTextView is missing, the five TextViews above were already found, id is
      // R.id.iinTextView at the break, and the eight lookups after it are skipped.
      id = R.id.iinTextView;
      TextView iinTextView = ViewBindings.findChildViewById(rootView, id);
      if (iinTextView == null) {
        break missingId;
      }

      id = R.id.invitationTextView;
      TextView invitationTextView = ViewBindings.findChildViewById(rootView, id);
      if (invitationTextView == null) {
        break missingId;
      }

      id = R.id.logoutTextView;
      TextView logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.myAddressesTextView;
      TextView myAddressesTextView = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesTextView == null) {
        break missingId;
      }

      id = R.id.myCouponsTextView;
      TextView myCouponsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myCouponsTextView == null) {
        break missingId;
      }

      id = R.id.myEmployeesTextView;
      TextView myEmployeesTextView = ViewBindings.findChildViewById(rootView, id);
      if (myEmployeesTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.profileConfirmationImageView;
      ImageView profileConfirmationImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileConfirmationImageView == null) {
        break missingId;
      }

      // Last lookup: a missing profileImageView is reported only after all thirteen earlier views
      // were found.
      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order, root first and the two ImageViews last.
      return new FragmentProfileBinding((LinearLayout) rootView, aboutTextView, chooseLanguageTextView, dateOfBirthTextView, editTextView, fullNameTextView, iinTextView, invitationTextView, logoutTextView, myAddressesTextView, myCouponsTextView, myEmployeesTextView, phoneNumberTextView, profileConfirmationImageView, profileImageView);
    }
    // getResourceName converts the numeric id into its full resource name for the message, so the
    // failing view is named rather than given as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
