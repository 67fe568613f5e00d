/*
 * Inflates or wraps fragment_about and holds typed references to its root LinearLayout, its
 * Toolbar and four TextViews. Both inflate overloads finish in bind, which finds each child by id
 * in alphabetical order of the field names. It stops at the first child that is absent and throws
 * with that child's resource name. Only when all five are found does it build the holder, whose
 * final fields keep pointing at the views of the tree it was built from.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of fragment_about: the toolbar, the version and the three links.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactTextView;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userAgreementTextView;

  @NonNull
  public final TextView versionTextView;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView contactTextView,
      @NonNull TextView privacyPolicyTextView, @NonNull Toolbar toolbar,
      @NonNull TextView userAgreementTextView, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.contactTextView = contactTextView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.toolbar = toolbar;
    this.userAgreementTextView = userAgreementTextView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed false so the returned view is this layout's root, not the parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break out of missingId leaves here the id of the
    // first missing view.
    int id;
    missingId: {
      id = R.id.contactTextView;
      TextView contactTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userAgreementTextView;
      TextView userAgreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even after all
      // five children were found.
      return new FragmentAboutBinding((LinearLayout) rootView, contactTextView, privacyPolicyTextView, toolbar, userAgreementTextView, versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
