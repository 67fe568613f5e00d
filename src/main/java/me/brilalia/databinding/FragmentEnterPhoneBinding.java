/*
 * Binds fragment_enter_phone, a ConstraintLayout root holding an InputView, a TextView, a Button,
 * a PrivacyPolicyAndAgreementView and a toolbar. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, then call bind. bind checks the five ids in a fixed order
 * and constructs the binding only when every one is found. Otherwise it reports the first missing
 * id by resource name.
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
import me.brilalia.views.InputView;
import me.brilalia.views.PrivacyPolicyAndAgreementView;

public final class FragmentEnterPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputView enterPhoneEditText;

  @NonNull
  public final TextView enterPhoneTextView;

  @NonNull
  public final Button nextButton;

  /**
   * PrivacyPolicyAndAgreementView comes from me.brilalia.views; the binding holds the found
   * instance and configures nothing on it.
   */
  @NonNull
  public final PrivacyPolicyAndAgreementView privacyAndAgreement;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEnterPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputView enterPhoneEditText, @NonNull TextView enterPhoneTextView,
      @NonNull Button nextButton,
      @NonNull PrivacyPolicyAndAgreementView privacyAndAgreement, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.enterPhoneEditText = enterPhoneEditText;
    this.enterPhoneTextView = enterPhoneTextView;
    this.nextButton = nextButton;
    this.privacyAndAgreement = privacyAndAgreement;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind casts;
    // attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_enter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enterPhoneEditText;
      InputView enterPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneEditText == null) {
        break missingId;
      }

      id = R.id.enterPhoneTextView;
      TextView enterPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Checked after nextButton, so if both are absent the reported id is nextButton.
      id = R.id.privacyAndAgreement;
      PrivacyPolicyAndAgreementView privacyAndAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-id error.
      return new FragmentEnterPhoneBinding((ConstraintLayout) rootView, enterPhoneEditText,
          enterPhoneTextView, nextButton, privacyAndAgreement, toolbar);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
