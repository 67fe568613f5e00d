/*
 * Gives typed, non-null access to the views of the fragment_profile_edit layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up thirteen child views in a
 * fixed order and calls the private constructor only when all of them are found. If any lookup
 * fails, bind throws a NullPointerException naming the first missing ID instead of returning a
 * partial binding. getRoot then hands back the same ConstraintLayout that bind received.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText birthDayEditText;

  @NonNull
  public final EditText birthMonthEditText;

  @NonNull
  public final EditText birthYearEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText iinEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText patronymicEditText;

  @NonNull
  public final ImageView profileAvatarEditImageView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText surnameEditText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText birthDayEditText, @NonNull EditText birthMonthEditText,
      @NonNull EditText birthYearEditText, @NonNull EditText emailEditText,
      @NonNull EditText iinEditText, @NonNull EditText nameEditText,
      @NonNull EditText patronymicEditText, @NonNull ImageView profileAvatarEditImageView,
      @NonNull ImageView profileImageView, @NonNull ProgressBar progressBar,
      @NonNull Button saveButton, @NonNull EditText surnameEditText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.birthDayEditText = birthDayEditText;
    this.birthMonthEditText = birthMonthEditText;
    this.birthYearEditText = birthYearEditText;
    this.emailEditText = emailEditText;
    this.iinEditText = iinEditText;
    this.nameEditText = nameEditText;
    this.patronymicEditText = patronymicEditText;
    this.profileAvatarEditImageView = profileAvatarEditImageView;
    this.profileImageView = profileImageView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.surnameEditText = surnameEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and its XML layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the root gets layout params
    // fitting that container, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so when a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup returns null the break leaves it holding exactly
    // that view's ID for the error message.
    int id;
    // The labelled block either returns a finished binding or is left by a break; the code after
    // it runs only when some view was not found.
    missingId: {
      // Lookups run in this order and stop at the first null: if both birthDayEditText and
      // emailEditText were absent, only birthDayEditText's ID would be reported.
      id = R.id.birthDayEditText;
      EditText birthDayEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthDayEditText == null) {
        break missingId;
      }

      id = R.id.birthMonthEditText;
      EditText birthMonthEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthMonthEditText == null) {
        break missingId;
      }

      id = R.id.birthYearEditText;
      EditText birthYearEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthYearEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.iinEditText;
      EditText iinEditText = ViewBindings.findChildViewById(rootView, id);
      if (iinEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.patronymicEditText;
      EditText patronymicEditText = ViewBindings.findChildViewById(rootView, id);
      if (patronymicEditText == null) {
        break missingId;
      }

      id = R.id.profileAvatarEditImageView;
      ImageView profileAvatarEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarEditImageView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      EditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; passing any other view
      // class throws ClassCastException here, after every lookup has succeeded.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, birthDayEditText,
          birthMonthEditText, birthYearEditText, emailEditText, iinEditText, nameEditText,
          patronymicEditText, profileAvatarEditImageView, profileImageView, progressBar, saveButton,
          surnameEditText, toolbar);
    }
    // getResourceName turns the numeric ID into its symbolic name, of the form
    // package:id/saveButton, so the message identifies the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
