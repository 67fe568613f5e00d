/*
 * Wraps item_payment_service, a LinearLayout holding a TextView, a SwitchCompat and an EditText,
 * as a ViewBinding. inflate builds the layout and passes its root to bind, which looks up the
 * three child views once and keeps them in public final fields; getRoot returns the LinearLayout.
 * A binding is made only if every required view was found.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of item_payment_service: the service, its switch and its sum.
 */
public final class ItemPaymentServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceNameTextView;

  @NonNull
  public final SwitchCompat serviceSwitch;

  @NonNull
  public final EditText sumEditText;

  private ItemPaymentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceNameTextView, @NonNull SwitchCompat serviceSwitch,
      @NonNull EditText sumEditText) {
    this.rootView = rootView;
    this.serviceNameTextView = serviceNameTextView;
    this.serviceSwitch = serviceSwitch;
    this.sumEditText = sumEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; parent, if any, only gives
    // layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_payment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentServiceBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when one comes back null the break leaves the block
    // with that id, and the first missing view in this order is the one reported.
    int id;
    missingId: {
      id = R.id.serviceNameTextView;
      TextView serviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      id = R.id.serviceSwitch;
      SwitchCompat serviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (serviceSwitch == null) {
        break missingId;
      }

      id = R.id.sumEditText;
      EditText sumEditText = ViewBindings.findChildViewById(rootView, id);
      if (sumEditText == null) {
        break missingId;
      }

      return new ItemPaymentServiceBinding((LinearLayout) rootView, serviceNameTextView,
          serviceSwitch, sumEditText);
    }
    // getResourceName turns the id into its full resource name, so a layout lacking serviceSwitch
    // throws with a message ending in id/serviceSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
