/*
 * Inflates or binds the fragment_add_apartment_role layout and exposes its seven required child
 * views as final fields, three of them Buttons. Both inflate overloads call bind, which tries each
 * id in order. It returns a new instance only if all seven are found and otherwise throws, naming
 * the first missing one. An instance thus never carries a null view.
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
import me.brilalia.views.ProgressView;

/**
 * bind is the only place instances are made, since the constructor is private.
 */
public final class FragmentAddApartmentRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseRoleDescriptionTextView;

  @NonNull
  public final TextView chooseRoleTitleTextView;

  @NonNull
  public final Button confidantButton;

  @NonNull
  public final Button ownerButton;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Button residentButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * No checks happen here; bind calls this only with seven non-null children and a root already
   * cast to ConstraintLayout.
   */
  private FragmentAddApartmentRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseRoleDescriptionTextView, @NonNull TextView chooseRoleTitleTextView,
      @NonNull Button confidantButton, @NonNull Button ownerButton,
      @NonNull ProgressView progressView, @NonNull Button residentButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chooseRoleDescriptionTextView = chooseRoleDescriptionTextView;
    this.chooseRoleTitleTextView = chooseRoleTitleTextView;
    this.confidantButton = confidantButton;
    this.ownerButton = ownerButton;
    this.progressView = progressView;
    this.residentButton = residentButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object that was handed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), giving a detached root with no parent-supplied
   * layout params.
   */
  @NonNull
  public static FragmentAddApartmentRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddApartmentRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; whether the root joins it is decided by the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_add_apartment_role, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddApartmentRoleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // Checked first, so if this view and toolbar are both absent, the exception names
      // chooseRoleDescriptionTextView.
      id = R.id.chooseRoleDescriptionTextView;
      TextView chooseRoleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.chooseRoleTitleTextView;
      TextView chooseRoleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleTitleTextView == null) {
        break missingId;
      }

      id = R.id.confidantButton;
      Button confidantButton = ViewBindings.findChildViewById(rootView, id);
      if (confidantButton == null) {
        break missingId;
      }

      id = R.id.ownerButton;
      Button ownerButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.residentButton;
      Button residentButton = ViewBindings.findChildViewById(rootView, id);
      if (residentButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has passed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new FragmentAddApartmentRoleBinding((ConstraintLayout) rootView,
          chooseRoleDescriptionTextView, chooseRoleTitleTextView, confidantButton, ownerButton,
          progressView, residentButton, toolbar);
    }
    // For a missing ownerButton, the message is "Missing required view with ID:
    // me.brilalia:id/ownerButton".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so callers of bind and inflate are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
