/*
 * Binds the fragment_add_erc_account layout to final, typed references for its five child views,
 * so callers reach them without repeated lookups. Either inflate overload ends in bind, and bind
 * can also be called on a root inflated elsewhere. bind searches for each child by ID in a fixed
 * order. It either builds the binding or throws, naming the first view it did not find.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

@SuppressWarnings("all")
public final class FragmentAddErcAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView indicateErcAccountTextView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddErcAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountEditText, @NonNull Button button,
      @NonNull TextView indicateErcAccountTextView, @NonNull ProgressView progressView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountEditText = accountEditText;
    this.button = button;
    this.indicateErcAccountTextView = indicateErcAccountTextView;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddErcAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddErcAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it. Attaching
    // is left to the next step, so root is always the layout's own root view, not the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_add_erc_account, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddErcAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first missing ID. For
    // example, if accountEditText and button are found but indicateErcAccountTextView is not, id
    // ends as R.id.indicateErcAccountTextView and the later views are never searched.
    missingId: {
      id = R.id.accountEditText;
      EditText accountEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountEditText == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.indicateErcAccountTextView;
      TextView indicateErcAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (indicateErcAccountTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentAddErcAccountBinding((ConstraintLayout) rootView, accountEditText, button,
          indicateErcAccountTextView, progressView, toolbar);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
