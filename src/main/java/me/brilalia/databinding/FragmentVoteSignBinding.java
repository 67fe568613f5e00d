/*
 * Gives typed access to the fragment_vote_sign layout: a toolbar, cancel, clear and confirm
 * buttons, a FrameLayout named for a signature gif, and a DrawingView from the app's own views
 * package. Callers inflate it or bind an existing tree. bind checks all six children and then
 * builds the binding with them as final fields.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.DrawingView;

/**
 * Holds the six views of fragment_vote_sign.xml. Each view is looked up once, when the binding is
 * built.
 */
public final class FragmentVoteSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button confirmButton;

  /**
   * DrawingView is an app-defined class; bind only requires that the view with id drawing can be
   * assigned to that type.
   */
  @NonNull
  public final DrawingView drawing;

  @NonNull
  public final FrameLayout signatureGifLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentVoteSignBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button clearButton, @NonNull Button confirmButton, @NonNull DrawingView drawing,
      @NonNull FrameLayout signatureGifLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.drawing = drawing;
    this.signatureGifLayout = signatureGifLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; the conditional addView
    // attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_vote_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Checks run cancelButton, clearButton, confirmButton, drawing, signatureGifLayout, toolbar. A
    // missing drawing, for instance, ends the block with id equal to R.id.drawing after the three
    // buttons were found.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.drawing;
      DrawingView drawing = ViewBindings.findChildViewById(rootView, id);
      if (drawing == null) {
        break missingId;
      }

      id = R.id.signatureGifLayout;
      FrameLayout signatureGifLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureGifLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentVoteSignBinding((LinearLayout) rootView, cancelButton, clearButton,
          confirmButton, drawing, signatureGifLayout, toolbar);
    }
    // Builds the exception message from the resource name of the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
