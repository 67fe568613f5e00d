/*
 * Binds the views of the fragment_join_ssk_confirmation layout to typed final fields, so callers
 * reach sixteen child views and the root without repeating id lookups. Control enters through
 * either inflate overload or straight through bind: inflate builds the view tree, adds it to a
 * parent when asked, then hands the root to bind. bind resolves each id beneath the root in a
 * fixed order and calls the private constructor only once all sixteen are found; otherwise it
 * throws, naming the first id it could not find. An instance holds no other state, and each field
 * is set exactly once.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.StepsView;

public final class FragmentJoinSskConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public view field below are final and non-null by construction, because bind
   * passes only views it has already checked against null.
   */
  @NonNull
  public final TextView binTextView;

  @NonNull
  public final TextView binTitleTextView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView directorTextView;

  @NonNull
  public final TextView directorTitleTextView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView fullNameTitleTextView;

  @NonNull
  public final TextView iinTextView;

  @NonNull
  public final TextView iinTitleTextView;

  @NonNull
  public final TextView legalAddressTextView;

  @NonNull
  public final TextView legalAddressTitleTextView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextView phoneNumberTitleTextView;

  @NonNull
  public final StepsView stepsView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind; the arguments are stored as given, with no checks
   * of their own.
   */
  private FragmentJoinSskConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView binTextView, @NonNull TextView binTitleTextView,
      @NonNull Button confirmButton, @NonNull TextView directorTextView,
      @NonNull TextView directorTitleTextView, @NonNull TextView fullNameTextView,
      @NonNull TextView fullNameTitleTextView, @NonNull TextView iinTextView,
      @NonNull TextView iinTitleTextView, @NonNull TextView legalAddressTextView,
      @NonNull TextView legalAddressTitleTextView, @NonNull TextView phoneNumberTextView,
      @NonNull TextView phoneNumberTitleTextView, @NonNull StepsView stepsView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.binTextView = binTextView;
    this.binTitleTextView = binTitleTextView;
    this.confirmButton = confirmButton;
    this.directorTextView = directorTextView;
    this.directorTitleTextView = directorTitleTextView;
    this.fullNameTextView = fullNameTextView;
    this.fullNameTitleTextView = fullNameTitleTextView;
    this.iinTextView = iinTextView;
    this.iinTitleTextView = iinTitleTextView;
    this.legalAddressTextView = legalAddressTextView;
    this.legalAddressTitleTextView = legalAddressTitleTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.phoneNumberTitleTextView = phoneNumberTitleTextView;
    this.stepsView = stepsView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentJoinSskConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinSskConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, yet parent is still passed so that the inflater can
    // create layout params suited to it; attaching, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_join_ssk_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinSskConfirmationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the one that was not found.
    int id;
    // A successful pass returns from inside this block, and any break jumps past it, so the code
    // after the block runs only after a failed lookup. Lookups stop at the first null: if
    // binTextView and toolbar were both absent, only binTextView would be reported.
    missingId: {
      id = R.id.binTextView;
      TextView binTextView = ViewBindings.findChildViewById(rootView, id);
      if (binTextView == null) {
        break missingId;
      }

      id = R.id.binTitleTextView;
      TextView binTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (binTitleTextView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.directorTextView;
      TextView directorTextView = ViewBindings.findChildViewById(rootView, id);
      if (directorTextView == null) {
        break missingId;
      }

      id = R.id.directorTitleTextView;
      TextView directorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (directorTitleTextView == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.fullNameTitleTextView;
      TextView fullNameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.iinTextView;
      TextView iinTextView = ViewBindings.findChildViewById(rootView, id);
      if (iinTextView == null) {
        break missingId;
      }

      id = R.id.iinTitleTextView;
      TextView iinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (iinTitleTextView == null) {
        break missingId;
      }

      id = R.id.legalAddressTextView;
      TextView legalAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (legalAddressTextView == null) {
        break missingId;
      }

      id = R.id.legalAddressTitleTextView;
      TextView legalAddressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (legalAddressTitleTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTitleTextView;
      TextView phoneNumberTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitleTextView == null) {
        break missingId;
      }

      id = R.id.stepsView;
      StepsView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view error.
      return new FragmentJoinSskConfirmationBinding((ConstraintLayout) rootView, binTextView,
          binTitleTextView, confirmButton, directorTextView, directorTitleTextView, fullNameTextView,
          fullNameTitleTextView, iinTextView, iinTitleTextView, legalAddressTextView,
          legalAddressTitleTextView, phoneNumberTextView, phoneNumberTitleTextView, stepsView,
          titleTextView, toolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, this also surfaces through both inflate overloads, after inflation and any
    // attachment to the parent have already happened.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
