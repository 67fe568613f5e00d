/*
 * Binds one item_payment_frequent row: three text views and an image view. inflate creates the
 * tree from R.layout.item_payment_frequent and passes the root to bind, which looks up the four
 * ids in turn and throws a NullPointerException naming the first one it cannot find. The private
 * constructor is reached only when all four are present, so none of the public final fields is
 * ever null.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of item_payment_frequent: the name, the details, the sum and the options icon.
 */
public final class ItemPaymentFrequentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView optionsImageView;

  @NonNull
  public final TextView sumEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so rows are bound only through bind or inflate.
   */
  private ItemPaymentFrequentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull ImageView optionsImageView,
      @NonNull TextView sumEditText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.optionsImageView = optionsImageView;
    this.sumEditText = sumEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentFrequentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentFrequentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row root instead of parent; parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.item_payment_frequent, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentFrequentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: with optionsImageView and titleTextView both absent, the
      // message names optionsImageView.
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.optionsImageView;
      // The only ImageView lookup here; a view with this id of another class fails with
      // ClassCastException on assignment instead of reaching the null check.
      ImageView optionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionsImageView == null) {
        break missingId;
      }

      id = R.id.sumEditText;
      TextView sumEditText = ViewBindings.findChildViewById(rootView, id);
      if (sumEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPaymentFrequentBinding((LinearLayout) rootView, addressTextView,
          optionsImageView, sumEditText, titleTextView);
    }
    // getResourceName gives the id's full resource name for the message instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
