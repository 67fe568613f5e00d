/*
 * Wraps item_phone, a LinearLayout with two EditTexts for the phone's type and number and a delete
 * ImageView, as a ViewBinding. Both inflate methods end in bind, which finds the three children
 * once and stores them in public final fields; getRoot returns the LinearLayout.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Binding for R.layout.item_phone: one phone row, inflated without a parent.
 */
public final class ItemPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneType;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final ImageView delete;

  private ItemPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneType,
      @NonNull EditText phoneNumber, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.phoneType = phoneType;
    this.phoneNumber = phoneNumber;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes go unused and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root view itself is returned; attaching with addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.phoneType;
      // Lookups go phoneType, phoneNumber, delete; a layout missing both EditTexts is reported for
      // phoneType only.
      EditText phoneType = ViewBindings.findChildViewById(rootView, id);
      if (phoneType == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      return new ItemPhoneBinding((LinearLayout) rootView, phoneType, phoneNumber, delete);
    }
    // Reached only through a break; the resource name of the missing id, such as one ending in
    // id/delete, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
