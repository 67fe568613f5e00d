/*
 * Inflates the voting payment form and binds its address input, option group, pay button and
 * toolbar. bind looks the four views up in order and builds the binding only if all are present;
 * otherwise it throws with the missing view's resource name. Both inflate overloads reuse bind, so
 * their checks match.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of fragment_payment_voting_info: the options, the address and the pay button.
 */
public final class FragmentPaymentVotingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final Button payButton;

  /**
   * Only the RadioGroup is bound, not its buttons; the chosen option is read through the group,
   * for example with getCheckedRadioButtonId, which returns -1 when nothing is checked.
   */
  @NonNull
  public final RadioGroup quantityGroup;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPaymentVotingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEditText, @NonNull Button payButton,
      @NonNull RadioGroup quantityGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.payButton = payButton;
    this.quantityGroup = quantityGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentVotingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentVotingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the form's root, with layout params taken from
    // parent when it is non-null.
    View root = inflater.inflate(R.layout.fragment_payment_voting_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentVotingInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error after a break can name it.
    int id;
    missingId: {
      id = R.id.addressEditText;
      EditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // A layout without quantityGroup breaks here with id set to R.id.quantityGroup, after
      // addressEditText and payButton were found, and toolbar is never looked up.
      id = R.id.quantityGroup;
      RadioGroup quantityGroup = ViewBindings.findChildViewById(rootView, id);
      if (quantityGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPaymentVotingInfoBinding((LinearLayout) rootView, addressEditText,
          payButton, quantityGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
