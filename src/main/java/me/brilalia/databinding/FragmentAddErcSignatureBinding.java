/*
 * Binds the fragment_add_erc_signature layout to final references for its nine required child
 * views. Among them are a DrawingView, a GifImageView from the pl.droidsonroids.gif library and
 * two nested ConstraintLayouts. Both inflate overloads inflate the layout and pass its root to
 * bind, which can also be called with a root inflated elsewhere. bind finds each ID in a fixed
 * order and returns the binding only when all nine are present. Otherwise it throws with the first
 * missing view's resource name.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.DrawingView;
import me.brilalia.views.ProgressView;

import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings("all")
public final class FragmentAddErcSignatureBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout. It is distinct from the two nested
   * ConstraintLayout fields below, which are found as children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearButton;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DrawingView drawing;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Button signButton;

  @NonNull
  public final ConstraintLayout signConstrainLayout;

  @NonNull
  public final GifImageView signatureGif;

  @NonNull
  public final ConstraintLayout signatureGifLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddErcSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clearButton, @NonNull View divider, @NonNull DrawingView drawing,
      @NonNull ProgressView progressView, @NonNull Button signButton,
      @NonNull ConstraintLayout signConstrainLayout, @NonNull GifImageView signatureGif,
      @NonNull ConstraintLayout signatureGifLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.divider = divider;
    this.drawing = drawing;
    this.progressView = progressView;
    this.signButton = signButton;
    this.signConstrainLayout = signConstrainLayout;
    this.signatureGif = signatureGif;
    this.signatureGifLayout = signatureGifLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddErcSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddErcSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so root is the inflated
    // layout root. Attaching through the inflater would return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_add_erc_signature, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddErcSignatureBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first missing view. With
    // clearButton, divider and drawing found but progressView missing, id ends as
    // R.id.progressView and the five later lookups are skipped.
    missingId: {
      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawing;
      DrawingView drawing = ViewBindings.findChildViewById(rootView, id);
      if (drawing == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.signButton;
      Button signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.signConstrainLayout;
      ConstraintLayout signConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (signConstrainLayout == null) {
        break missingId;
      }

      id = R.id.signatureGif;
      GifImageView signatureGif = ViewBindings.findChildViewById(rootView, id);
      if (signatureGif == null) {
        break missingId;
      }

      id = R.id.signatureGifLayout;
      ConstraintLayout signatureGifLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureGifLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so no field of the binding is null.
      return new FragmentAddErcSignatureBinding((ConstraintLayout) rootView, clearButton, divider,
          drawing, progressView, signButton, signConstrainLayout, signatureGif, signatureGifLayout,
          toolbar);
    }
    // The resource name is used instead of the raw ID so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
