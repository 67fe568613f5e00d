/*
 * Gives typed access to the 22 child views of the fragment_erc_confirmation layout: text views in
 * label and value pairs, six plain divider views, a button, a ProgressView and a toolbar. inflate
 * creates the tree and bind resolves every child by id in a fixed order. bind then casts the root
 * to ConstraintLayout and passes all 22 views to the private constructor. The first missing id
 * ends the lookups, and its resource name is reported in a NullPointerException. Because the list
 * is long, adding or removing a view means editing the field, the constructor and bind in the same
 * order.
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

public final class FragmentErcConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView addressTitleTextView;

  /**
   * The six bottom line fields are typed as plain View, so bind checks only that these ids exist,
   * not what class the views are.
   */
  @NonNull
  public final View bottomAccountLine;

  @NonNull
  public final View bottomAddressLine;

  @NonNull
  public final View bottomEmailLine;

  @NonNull
  public final View bottomFullNameLine;

  @NonNull
  public final View bottomIdentityNumberLine;

  @NonNull
  public final View bottomPhoneNumberLine;

  /**
   * A layout element with this id must be a Button or a subclass of it, or the assignment in bind
   * fails with a cast error.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView confirmTitleTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView emailTitleTextView;

  @NonNull
  public final TextView ercAccountTextView;

  @NonNull
  public final TextView ercAccountTitleTextView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView fullNameTitleTextView;

  @NonNull
  public final TextView identityNumberTextView;

  @NonNull
  public final TextView identityNumberTitleTextView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextView phoneNumberTitleTextView;

  /**
   * ProgressView is a custom view class, so the layout must declare that class, or a subclass of
   * it, for this id.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * With 22 positional parameters, most of them TextView, this order has to match the argument
   * list in bind exactly; a swap compiles but binds fields to the wrong views.
   */
  private FragmentErcConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView addressTitleTextView,
      @NonNull View bottomAccountLine, @NonNull View bottomAddressLine,
      @NonNull View bottomEmailLine, @NonNull View bottomFullNameLine,
      @NonNull View bottomIdentityNumberLine, @NonNull View bottomPhoneNumberLine,
      @NonNull Button button, @NonNull TextView confirmTitleTextView,
      @NonNull TextView emailTextView, @NonNull TextView emailTitleTextView,
      @NonNull TextView ercAccountTextView, @NonNull TextView ercAccountTitleTextView,
      @NonNull TextView fullNameTextView, @NonNull TextView fullNameTitleTextView,
      @NonNull TextView identityNumberTextView, @NonNull TextView identityNumberTitleTextView,
      @NonNull TextView phoneNumberTextView, @NonNull TextView phoneNumberTitleTextView,
      @NonNull ProgressView progressView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.addressTitleTextView = addressTitleTextView;
    this.bottomAccountLine = bottomAccountLine;
    this.bottomAddressLine = bottomAddressLine;
    this.bottomEmailLine = bottomEmailLine;
    this.bottomFullNameLine = bottomFullNameLine;
    this.bottomIdentityNumberLine = bottomIdentityNumberLine;
    this.bottomPhoneNumberLine = bottomPhoneNumberLine;
    this.button = button;
    this.confirmTitleTextView = confirmTitleTextView;
    this.emailTextView = emailTextView;
    this.emailTitleTextView = emailTitleTextView;
    this.ercAccountTextView = ercAccountTextView;
    this.ercAccountTitleTextView = ercAccountTitleTextView;
    this.fullNameTextView = fullNameTextView;
    this.fullNameTitleTextView = fullNameTitleTextView;
    this.identityNumberTextView = identityNumberTextView;
    this.identityNumberTitleTextView = identityNumberTitleTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.phoneNumberTitleTextView = phoneNumberTitleTextView;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErcConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without layout parameters until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErcConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, when given, only supplies layout parameters, and
    // the addView below requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_erc_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErcConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addressTextView;
      // findChildViewById is generic, so assigning its result to a TextView casts it: an id that
      // exists on a view of a different class fails with ClassCastException, not with the
      // missing-view message.
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.addressTitleTextView;
      TextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTextView == null) {
        break missingId;
      }

      id = R.id.bottomAccountLine;
      // No cast applies to a View variable, so any view class with this id is accepted.
      View bottomAccountLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomAccountLine == null) {
        break missingId;
      }

      id = R.id.bottomAddressLine;
      View bottomAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddressLine == null) {
        break missingId;
      }

      id = R.id.bottomEmailLine;
      View bottomEmailLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmailLine == null) {
        break missingId;
      }

      id = R.id.bottomFullNameLine;
      View bottomFullNameLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomFullNameLine == null) {
        break missingId;
      }

      id = R.id.bottomIdentityNumberLine;
      View bottomIdentityNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomIdentityNumberLine == null) {
        break missingId;
      }

      id = R.id.bottomPhoneNumberLine;
      View bottomPhoneNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomPhoneNumberLine == null) {
        break missingId;
      }

      id = R.id.button;
      // If any earlier lookup failed, control has already left the block and this line never runs.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.confirmTitleTextView;
      TextView confirmTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitleTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.emailTitleTextView;
      TextView emailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTextView == null) {
        break missingId;
      }

      id = R.id.ercAccountTextView;
      TextView ercAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ercAccountTextView == null) {
        break missingId;
      }

      id = R.id.ercAccountTitleTextView;
      TextView ercAccountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ercAccountTitleTextView == null) {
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

      id = R.id.identityNumberTextView;
      TextView identityNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (identityNumberTextView == null) {
        break missingId;
      }

      id = R.id.identityNumberTitleTextView;
      TextView identityNumberTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (identityNumberTitleTextView == null) {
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

      id = R.id.progressView;
      // Example: if only the toolbar were absent, all 21 earlier lookups would run and succeed
      // before the break sets the reported id to R.id.toolbar.
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentErcConfirmationBinding((ConstraintLayout) rootView, addressTextView,
          addressTitleTextView, bottomAccountLine, bottomAddressLine, bottomEmailLine,
          bottomFullNameLine, bottomIdentityNumberLine, bottomPhoneNumberLine, button,
          confirmTitleTextView, emailTextView, emailTitleTextView, ercAccountTextView,
          ercAccountTitleTextView, fullNameTextView, fullNameTitleTextView, identityNumberTextView,
          identityNumberTitleTextView, phoneNumberTextView, phoneNumberTitleTextView, progressView,
          toolbar);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message reads
    // like "me.brilalia:id/progressView".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing id, so a layout missing several views shows them
    // one at a time as each is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
