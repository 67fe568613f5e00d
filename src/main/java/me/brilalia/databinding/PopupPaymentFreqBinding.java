/*
 * Wraps popup_payment_freq, a LinearLayout of three TextViews, as a ViewBinding. inflate builds
 * the layout and gives its root to bind, which finds textToDelete, textToPay and textToRename once
 * and keeps them in public final fields; a binding is built only when all three are present,
 * otherwise bind throws.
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
 * Holds the entries of popup_payment_freq: pay, rename and delete.
 */
public final class PopupPaymentFreqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textToDelete;

  @NonNull
  public final TextView textToPay;

  @NonNull
  public final TextView textToRename;

  private PopupPaymentFreqBinding(@NonNull LinearLayout rootView, @NonNull TextView textToDelete,
      @NonNull TextView textToPay, @NonNull TextView textToRename) {
    this.rootView = rootView;
    this.textToDelete = textToDelete;
    this.textToPay = textToPay;
    this.textToRename = textToRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPaymentFreqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPaymentFreqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent gives layout params only, and addView
    // below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_payment_freq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPaymentFreqBinding bind(@NonNull View rootView) {
    // The current lookup's id is kept here so the code after the block can name whichever view was
    // missing first.
    int id;
    missingId: {
      id = R.id.textToDelete;
      TextView textToDelete = ViewBindings.findChildViewById(rootView, id);
      if (textToDelete == null) {
        break missingId;
      }

      id = R.id.textToPay;
      TextView textToPay = ViewBindings.findChildViewById(rootView, id);
      if (textToPay == null) {
        break missingId;
      }

      id = R.id.textToRename;
      TextView textToRename = ViewBindings.findChildViewById(rootView, id);
      if (textToRename == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the popup's root is another
      // type.
      return new PopupPaymentFreqBinding((LinearLayout) rootView, textToDelete, textToPay,
          textToRename);
    }
    // For example a missing textToPay gives a message ending in id/textToPay, with the app's
    // package before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
