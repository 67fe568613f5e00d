/*
 * Binds the fragment_qr_certification layout to eight final TextView fields under a LinearLayout
 * root. inflate builds the view tree and passes its root to bind. bind looks up each TextView in
 * field order and constructs the binding only when all eight exist; otherwise it throws, naming
 * the first absent ID. The fields are set once in the constructor, so an instance stays tied to
 * the view tree it was built from.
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

public final class FragmentQrCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certificateNumberTextView;

  @NonNull
  public final TextView certificationCenterTextView;

  @NonNull
  public final TextView dateOfExpirationTextView;

  @NonNull
  public final TextView dateOfIssueTextView;

  @NonNull
  public final TextView fieldActivityTextView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView isActiveTextView;

  @NonNull
  public final TextView qualificationTextView;

  /**
   * Reached only from bind, after every argument has been null-checked.
   */
  private FragmentQrCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certificateNumberTextView, @NonNull TextView certificationCenterTextView,
      @NonNull TextView dateOfExpirationTextView, @NonNull TextView dateOfIssueTextView,
      @NonNull TextView fieldActivityTextView, @NonNull TextView fullNameTextView,
      @NonNull TextView isActiveTextView, @NonNull TextView qualificationTextView) {
    this.rootView = rootView;
    this.certificateNumberTextView = certificateNumberTextView;
    this.certificationCenterTextView = certificationCenterTextView;
    this.dateOfExpirationTextView = dateOfExpirationTextView;
    this.dateOfIssueTextView = dateOfIssueTextView;
    this.fieldActivityTextView = fieldActivityTextView;
    this.fullNameTextView = fullNameTextView;
    this.isActiveTextView = isActiveTextView;
    this.qualificationTextView = qualificationTextView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type; that type is fixed
   * by the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, which leaves the root detached.
   */
  @NonNull
  public static FragmentQrCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the caller asked; the caller's attachToParent takes effect
    // only through the addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_qr_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCertificationBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; after a break it names the one view that was not
    // found.
    int id;
    missingId: {
      // Order matters only for the error: with dateOfIssueTextView and qualificationTextView both
      // missing, the break happens at dateOfIssueTextView and that is the ID reported.
      id = R.id.certificateNumberTextView;
      TextView certificateNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateNumberTextView == null) {
        break missingId;
      }

      id = R.id.certificationCenterTextView;
      TextView certificationCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificationCenterTextView == null) {
        break missingId;
      }

      id = R.id.dateOfExpirationTextView;
      TextView dateOfExpirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfExpirationTextView == null) {
        break missingId;
      }

      id = R.id.dateOfIssueTextView;
      TextView dateOfIssueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfIssueTextView == null) {
        break missingId;
      }

      id = R.id.fieldActivityTextView;
      TextView fieldActivityTextView = ViewBindings.findChildViewById(rootView, id);
      if (fieldActivityTextView == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.isActiveTextView;
      TextView isActiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (isActiveTextView == null) {
        break missingId;
      }

      id = R.id.qualificationTextView;
      TextView qualificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualificationTextView == null) {
        break missingId;
      }

      // The (LinearLayout) cast throws ClassCastException if rootView is any other view class.
      return new FragmentQrCertificationBinding((LinearLayout) rootView, certificateNumberTextView,
          certificationCenterTextView, dateOfExpirationTextView, dateOfIssueTextView,
          fieldActivityTextView, fullNameTextView, isActiveTextView, qualificationTextView);
    }
    // Converts the integer ID to its symbolic form, such as package:id/isActiveTextView, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
