/*
 * Binds the fragment_join_ssk_signature layout to typed final fields: two buttons, a plain divider
 * view, a DrawingView, a GifImageView, a StepsView, a toolbar, and two ConstraintLayouts found
 * inside the root. inflate builds the tree, attaches it on request, and passes the root to bind.
 * bind checks the nine ids in field order, constructs the binding once all of them resolve, and
 * otherwise throws, naming the first id that did not resolve. The root is held separately and
 * returned by getRoot.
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
import me.brilalia.views.StepsView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentJoinSskSignatureBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, separate from the two
   * ConstraintLayout fields below, which bind finds by their own ids.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearButton;

  /**
   * Typed as a plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * The type comes from this app's views package, and the field is only stored here; nothing in
   * this class calls into it.
   */
  @NonNull
  public final DrawingView drawing;

  @NonNull
  public final Button signButton;

  @NonNull
  public final ConstraintLayout signConstrainLayout;

  /**
   * The type comes from the pl.droidsonroids.gif library; the binding only holds the reference.
   */
  @NonNull
  public final GifImageView signatureGif;

  @NonNull
  public final ConstraintLayout signatureGifLayout;

  @NonNull
  public final StepsView stepsView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; the ten arguments arrive from bind already null-checked and are stored without
   * further checks.
   */
  private FragmentJoinSskSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clearButton, @NonNull View divider, @NonNull DrawingView drawing,
      @NonNull Button signButton, @NonNull ConstraintLayout signConstrainLayout,
      @NonNull GifImageView signatureGif, @NonNull ConstraintLayout signatureGifLayout,
      @NonNull StepsView stepsView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.divider = divider;
    this.drawing = drawing;
    this.signButton = signButton;
    this.signConstrainLayout = signConstrainLayout;
    this.signatureGif = signatureGif;
    this.signatureGifLayout = signatureGifLayout;
    this.stepsView = stepsView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinSskSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, because the parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinSskSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params without
    // attaching; the addView below attaches instead, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_join_ssk_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinSskSignatureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the one that was not found.
    int id;
    // Each break exits this block and falls through to the throw; only a full pass reaches the
    // return at its end.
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
      // A lookup by id yields whatever view has that id; if the view found is not a DrawingView,
      // the assignment fails with a ClassCastException instead of the missing-view message.
      DrawingView drawing = ViewBindings.findChildViewById(rootView, id);
      if (drawing == null) {
        break missingId;
      }

      id = R.id.signButton;
      Button signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.signConstrainLayout;
      // This is an inner layout looked up by id, distinct from the root cast to ConstraintLayout
      // in the return below.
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

      id = R.id.stepsView;
      StepsView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both the nested layouts and the root must be ConstraintLayouts; the root cast throws a
      // ClassCastException otherwise.
      return new FragmentJoinSskSignatureBinding((ConstraintLayout) rootView, clearButton, divider,
          drawing, signButton, signConstrainLayout, signatureGif, signatureGifLayout, stepsView,
          toolbar);
    }
    // Resolves the failing id to its resource name, so a missing drawing view reports a name
    // ending in id/drawing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
