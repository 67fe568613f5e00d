/*
 * Holds typed references to the views of the fragment_enter_sms layout, with the same
 * inflate-then-bind path as the other bindings here. inflate creates the tree and bind resolves
 * six children by id, stopping at the first id that is absent. bind then casts the root to
 * ConstraintLayout and builds the instance through the private constructor, so every field is set
 * to a found view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.EnterCodeView;

public final class FragmentEnterSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enterSmsConfirmTextView;

  @NonNull
  public final EnterCodeView enterSmsEditText;

  @NonNull
  public final TextView enterSmsResendTextView;

  @NonNull
  public final TextView enterSmsResendTimerTextView;

  @NonNull
  public final TextView enterSmsSentTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order must match the argument order in bind, because four of these parameters
   * share the TextView type and a swap would still compile.
   */
  private FragmentEnterSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enterSmsConfirmTextView, @NonNull EnterCodeView enterSmsEditText,
      @NonNull TextView enterSmsResendTextView, @NonNull TextView enterSmsResendTimerTextView,
      @NonNull TextView enterSmsSentTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.enterSmsConfirmTextView = enterSmsConfirmTextView;
    this.enterSmsEditText = enterSmsEditText;
    this.enterSmsResendTextView = enterSmsResendTextView;
    this.enterSmsResendTimerTextView = enterSmsResendTimerTextView;
    this.enterSmsSentTextView = enterSmsSentTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout parameters until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional parent only shapes layout parameters, and
    // the manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.enterSmsConfirmTextView;
      // Trace: if the confirm text view and the edit text are found but enterSmsResendTextView is
      // missing, the break leaves id at R.id.enterSmsResendTextView and the timer, sent and
      // toolbar lookups are skipped.
      TextView enterSmsConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterSmsConfirmTextView == null) {
        break missingId;
      }

      id = R.id.enterSmsEditText;
      EnterCodeView enterSmsEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterSmsEditText == null) {
        break missingId;
      }

      id = R.id.enterSmsResendTextView;
      TextView enterSmsResendTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterSmsResendTextView == null) {
        break missingId;
      }

      id = R.id.enterSmsResendTimerTextView;
      TextView enterSmsResendTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterSmsResendTimerTextView == null) {
        break missingId;
      }

      id = R.id.enterSmsSentTextView;
      TextView enterSmsSentTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterSmsSentTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentEnterSmsBinding((ConstraintLayout) rootView, enterSmsConfirmTextView,
          enterSmsEditText, enterSmsResendTextView, enterSmsResendTimerTextView,
          enterSmsSentTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
