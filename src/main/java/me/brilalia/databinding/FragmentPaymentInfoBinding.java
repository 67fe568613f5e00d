/*
 * Binds the payment-info layout, a LinearLayout root with fifteen required children: buttons, edit
 * texts, an auto-complete text field, two cards, several text views, a RecyclerView and a toolbar.
 * The inflate overloads create the tree and pass its root to bind, which resolves the children one
 * by one in field order. The private constructor runs only after all fifteen lookups succeed, so
 * every public field is non-null. The first ID that cannot be found stops the search, and bind
 * throws a NullPointerException naming it.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  /**
   * Typed as AutoCompleteTextView, so callers can reach its suggestion methods, such as
   * setAdapter, without a cast.
   */
  @NonNull
  public final AutoCompleteTextView cityEditText;

  @NonNull
  public final Button findOutDebtButton;

  @NonNull
  public final CardView infoLayout;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final Button initAddButton;

  @NonNull
  public final CardView initLayout;

  @NonNull
  public final TextView initMessageTextView;

  @NonNull
  public final EditText initPersonalAccountEditText;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final EditText personalAccountEditText;

  @NonNull
  public final TextView personalAccountTextView;

  @NonNull
  public final RecyclerView personalAccountsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the caller and passes views that each passed a null check.
   */
  private FragmentPaymentInfoBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull AutoCompleteTextView cityEditText, @NonNull Button findOutDebtButton,
      @NonNull CardView infoLayout, @NonNull TextView infoTextView, @NonNull Button initAddButton,
      @NonNull CardView initLayout, @NonNull TextView initMessageTextView,
      @NonNull EditText initPersonalAccountEditText, @NonNull TextView messageTextView,
      @NonNull EditText personalAccountEditText, @NonNull TextView personalAccountTextView,
      @NonNull RecyclerView personalAccountsRecyclerView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cityEditText = cityEditText;
    this.findOutDebtButton = findOutDebtButton;
    this.infoLayout = infoLayout;
    this.infoTextView = infoTextView;
    this.initAddButton = initAddButton;
    this.initLayout = initLayout;
    this.initMessageTextView = initMessageTextView;
    this.initPersonalAccountEditText = initPersonalAccountEditText;
    this.messageTextView = messageTextView;
    this.personalAccountEditText = personalAccountEditText;
    this.personalAccountTextView = personalAccountTextView;
    this.personalAccountsRecyclerView = personalAccountsRecyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root is not attached and
    // gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, which then uses parent only for layout params;
    // addView below attaches the view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the fifteen lookups, so the break carries the ID that
    // failed; if cityEditText and toolbar are both missing, cityEditText is reported and the later
    // lookups are skipped.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      // findChildViewById is generic and takes its result type from this variable; a view with
      // this ID of another class throws ClassCastException here, not a NullPointerException.
      AutoCompleteTextView cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.findOutDebtButton;
      Button findOutDebtButton = ViewBindings.findChildViewById(rootView, id);
      if (findOutDebtButton == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      CardView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.initAddButton;
      Button initAddButton = ViewBindings.findChildViewById(rootView, id);
      if (initAddButton == null) {
        break missingId;
      }

      id = R.id.initLayout;
      CardView initLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLayout == null) {
        break missingId;
      }

      id = R.id.initMessageTextView;
      TextView initMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (initMessageTextView == null) {
        break missingId;
      }

      id = R.id.initPersonalAccountEditText;
      // The EditText type here holds for each view with this ID, so any EditText subclass in the
      // layout also binds.
      EditText initPersonalAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (initPersonalAccountEditText == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.personalAccountEditText;
      EditText personalAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalAccountEditText == null) {
        break missingId;
      }

      id = R.id.personalAccountTextView;
      TextView personalAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalAccountTextView == null) {
        break missingId;
      }

      id = R.id.personalAccountsRecyclerView;
      RecyclerView personalAccountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personalAccountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If bind receives a root that is not a LinearLayout, this cast throws ClassCastException.
      return new FragmentPaymentInfoBinding((LinearLayout) rootView, addButton, cityEditText,
          findOutDebtButton, infoLayout, infoTextView, initAddButton, initLayout, initMessageTextView,
          initPersonalAccountEditText, messageTextView, personalAccountEditText,
          personalAccountTextView, personalAccountsRecyclerView, titleTextView, toolbar);
    }
    // Gives a message such as "Missing required view with ID: me.brilalia:id/cityEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
