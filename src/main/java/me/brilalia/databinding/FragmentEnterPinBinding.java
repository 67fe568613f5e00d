/*
 * Wraps the fragment_enter_pin layout so callers reach its seven child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by id, casts the root to ConstraintLayout and calls the private
 * constructor, so bind is the only way to get an instance. A tree missing any listed id fails
 * inside bind with a NullPointerException that names the id, not later when a field is read.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.EnterCodeView;
import me.brilalia.views.KeyboardView;

public final class FragmentEnterPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnterCodeView enterPinEditText;

  @NonNull
  public final TextView enterPinHintTextView;

  @NonNull
  public final TextView enterPinTextView;

  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final Guideline middle;

  @NonNull
  public final EnterCodeView repeatPinEditText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each field is assigned once here and stays tied to the tree that was bound when this object
   * was created.
   */
  private FragmentEnterPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnterCodeView enterPinEditText, @NonNull TextView enterPinHintTextView,
      @NonNull TextView enterPinTextView, @NonNull KeyboardView keyboard,
      @NonNull Guideline middle, @NonNull EnterCodeView repeatPinEditText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.enterPinEditText = enterPinEditText;
    this.enterPinHintTextView = enterPinHintTextView;
    this.enterPinTextView = enterPinTextView;
    this.keyboard = keyboard;
    this.middle = middle;
    this.repeatPinEditText = repeatPinEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers can use layout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root has
    // none until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // is done by the addView below, so attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.enterPinEditText;
      // Lookups run in field order and stop at the first miss: if enterPinEditText is found but
      // enterPinHintTextView is not, id stays at R.id.enterPinHintTextView, the later five views
      // are never searched, and only that one id is reported.
      EnterCodeView enterPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterPinEditText == null) {
        break missingId;
      }

      id = R.id.enterPinHintTextView;
      TextView enterPinHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterPinHintTextView == null) {
        break missingId;
      }

      id = R.id.enterPinTextView;
      TextView enterPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterPinTextView == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.middle;
      Guideline middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.repeatPinEditText;
      EnterCodeView repeatPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPinEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with ClassCastException even when every child was found.
      return new FragmentEnterPinBinding((ConstraintLayout) rootView, enterPinEditText,
          enterPinHintTextView, enterPinTextView, keyboard, middle, repeatPinEditText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
