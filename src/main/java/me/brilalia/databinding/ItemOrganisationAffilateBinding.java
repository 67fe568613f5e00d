/*
 * Wraps an inflated item_organisation_affilate layout: a LinearLayout root holding twelve
 * TextViews, six of them paired with a view of the same name plus the suffix Label. The inflate
 * overloads build the tree, optionally attach it to a parent, and hand it to bind. bind resolves
 * the ids in declaration order and constructs the binding only once every view is found. The first
 * missing view turns into a NullPointerException carrying its resource name.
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
 * Class is responsible for binding the item_organisation_affilate.xml layout
 * resource file to its corresponding views and provides an easy way to access
 * the views. The views are exposed as public fields.
 */
public final class ItemOrganisationAffilateBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are set once in the constructor and are non-null for any binding returned by
   * bind.
   */
  @NonNull
  public final TextView bin;

  @NonNull
  public final TextView binLabel;

  @NonNull
  public final TextView dateOfRegistration;

  @NonNull
  public final TextView dateOfRegistrationLabel;

  @NonNull
  public final TextView director;

  @NonNull
  public final TextView directorLabel;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeLabel;

  /**
   * Parameters after rootView are all TextViews. A swapped pair would compile but attach views to
   * the wrong fields, so this order must match the call in bind.
   */
  private ItemOrganisationAffilateBinding(@NonNull LinearLayout rootView, @NonNull TextView bin,
      @NonNull TextView binLabel, @NonNull TextView dateOfRegistration,
      @NonNull TextView dateOfRegistrationLabel, @NonNull TextView director,
      @NonNull TextView directorLabel, @NonNull TextView email, @NonNull TextView emailLabel,
      @NonNull TextView phone, @NonNull TextView phoneLabel, @NonNull TextView type,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.bin = bin;
    this.binLabel = binLabel;
    this.dateOfRegistration = dateOfRegistration;
    this.dateOfRegistrationLabel = dateOfRegistrationLabel;
    this.director = director;
    this.directorLabel = directorLabel;
    this.email = email;
    this.emailLabel = emailLabel;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.type = type;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganisationAffilateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganisationAffilateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. When attachToParent is true, addView
    // is called on it, so it must not be null.
    View root = inflater.inflate(R.layout.item_organisation_affilate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganisationAffilateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checking starts with bin and proceeds in field order. Which id gets reported depends on
      // this order when several views are missing.
      id = R.id.bin;
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.binLabel;
      TextView binLabel = ViewBindings.findChildViewById(rootView, id);
      if (binLabel == null) {
        break missingId;
      }

      id = R.id.dateOfRegistration;
      TextView dateOfRegistration = ViewBindings.findChildViewById(rootView, id);
      if (dateOfRegistration == null) {
        break missingId;
      }

      id = R.id.dateOfRegistrationLabel;
      TextView dateOfRegistrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfRegistrationLabel == null) {
        break missingId;
      }

      // Set before the search, so a null result leaves id naming this view.
      id = R.id.director;
      TextView director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.directorLabel;
      TextView directorLabel = ViewBindings.findChildViewById(rootView, id);
      if (directorLabel == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Final check. The constructor is reached only when all twelve lookups returned a view.
      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemOrganisationAffilateBinding((LinearLayout) rootView, bin, binLabel,
          dateOfRegistration, dateOfRegistrationLabel, director, directorLabel, email, emailLabel,
          phone, phoneLabel, type, typeLabel);
    }
    // For a layout lacking director, id was last set to R.id.director before the break. The
    // message is then "Missing required view with ID:" followed by package:id/director, and the
    // label and contact ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
