/*
 * Binds one item_invitation row: inflate builds it from R.layout.item_invitation and passes the
 * root to bind, which looks up the row's text views one after another. The first absent id stops
 * the lookups and is reported through a NullPointerException, so a returned binding never holds a
 * null field. Callers fill the text views through the public final fields, which stay tied to the
 * same row view for the binding's life.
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
 * Binding for R.layout.item_invitation: one sent invitation.
 */
public final class ItemInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView houseTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView roleTextView;

  /**
   * Private: an instance is built only by bind, after every lookup has succeeded.
   */
  private ItemInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneNumberTextView, @NonNull TextView addressTextView,
      @NonNull TextView houseTextView, @NonNull TextView dateTextView,
      @NonNull TextView roleTextView) {
    this.rootView = rootView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.addressTextView = addressTextView;
    this.houseTextView = houseTextView;
    this.dateTextView = dateTextView;
    this.roleTextView = roleTextView;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row itself rather than parent, while parent is still used to
    // build the row's layout params.
    View root = inflater.inflate(R.layout.item_invitation, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error names: with both houseTextView and roleTextView
      // absent, the message names houseTextView.
      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.houseTextView;
      TextView houseTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.roleTextView;
      TextView roleTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the cast happens only after
      // all five lookups pass.
      return new ItemInvitationBinding((LinearLayout) rootView, phoneNumberTextView,
          addressTextView, houseTextView, dateTextView, roleTextView);
    }
    // getResourceName gives the id's full resource name for the message instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
