/*
 * Binds the progress layout's views to typed fields for a row of five steps. inflate builds
 * view_progress and passes its root to bind. bind looks up four Guidelines, five step Views, four
 * line Views and five hint TextViews, then hands them with the ConstraintLayout root to the
 * private constructor. Every field is required: one missing id aborts the whole binding with an
 * exception, so any instance a caller holds has all eighteen references set.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds only final view references, so an instance stays tied to the one view tree it was bound
 * from.
 */
public final class ViewProgressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four guidelines, each required by bind even though none is a control.
   */
  @NonNull
  public final Guideline guidelineFour;

  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineThree;

  @NonNull
  public final Guideline guidelineTwo;

  /**
   * Typed as plain View, so callers get only View methods on it; the layout may use any view class
   * for this id.
   */
  @NonNull
  public final View progressFive;

  /**
   * Each of the five steps has a TextView hint next to its View, and both are looked up
   * separately, so either one missing makes bind fail.
   */
  @NonNull
  public final TextView progressFiveHint;

  @NonNull
  public final View progressFour;

  @NonNull
  public final TextView progressFourHint;

  /**
   * There are four line views against five step views; each is required like the rest.
   */
  @NonNull
  public final View progressLineFour;

  @NonNull
  public final View progressLineOne;

  @NonNull
  public final View progressLineThree;

  @NonNull
  public final View progressLineTwo;

  @NonNull
  public final View progressOne;

  @NonNull
  public final TextView progressOneHint;

  @NonNull
  public final View progressThree;

  @NonNull
  public final TextView progressThreeHint;

  @NonNull
  public final View progressTwo;

  @NonNull
  public final TextView progressTwoHint;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ViewProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineFour, @NonNull Guideline guidelineOne,
      @NonNull Guideline guidelineThree, @NonNull Guideline guidelineTwo,
      @NonNull View progressFive, @NonNull TextView progressFiveHint, @NonNull View progressFour,
      @NonNull TextView progressFourHint, @NonNull View progressLineFour,
      @NonNull View progressLineOne, @NonNull View progressLineThree, @NonNull View progressLineTwo,
      @NonNull View progressOne, @NonNull TextView progressOneHint, @NonNull View progressThree,
      @NonNull TextView progressThreeHint, @NonNull View progressTwo,
      @NonNull TextView progressTwoHint) {
    this.rootView = rootView;
    this.guidelineFour = guidelineFour;
    this.guidelineOne = guidelineOne;
    this.guidelineThree = guidelineThree;
    this.guidelineTwo = guidelineTwo;
    this.progressFive = progressFive;
    this.progressFiveHint = progressFiveHint;
    this.progressFour = progressFour;
    this.progressFourHint = progressFourHint;
    this.progressLineFour = progressLineFour;
    this.progressLineOne = progressLineOne;
    this.progressLineThree = progressLineThree;
    this.progressLineTwo = progressLineTwo;
    this.progressOne = progressOne;
    this.progressOneHint = progressOneHint;
    this.progressThree = progressThree;
    this.progressThreeHint = progressThreeHint;
    this.progressTwo = progressTwo;
    this.progressTwoHint = progressTwoHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, the root gets no layout params
   * generated from a parent.
   */
  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching is done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id first; a null result breaks out of this block, so after the
    // block id holds the first missing id in this order, from guidelineFour to progressTwoHint.
    missingId: {
      id = R.id.guidelineFour;
      Guideline guidelineFour = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFour == null) {
        break missingId;
      }

      id = R.id.guidelineOne;
      Guideline guidelineOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = R.id.guidelineThree;
      Guideline guidelineThree = ViewBindings.findChildViewById(rootView, id);
      if (guidelineThree == null) {
        break missingId;
      }

      id = R.id.guidelineTwo;
      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      // findChildViewById is generic over the view type, so the assignment picks the type; a view
      // of a different class would fail on assignment rather than come back as null.
      id = R.id.progressFive;
      View progressFive = ViewBindings.findChildViewById(rootView, id);
      if (progressFive == null) {
        break missingId;
      }

      id = R.id.progressFiveHint;
      TextView progressFiveHint = ViewBindings.findChildViewById(rootView, id);
      if (progressFiveHint == null) {
        break missingId;
      }

      id = R.id.progressFour;
      View progressFour = ViewBindings.findChildViewById(rootView, id);
      if (progressFour == null) {
        break missingId;
      }

      id = R.id.progressFourHint;
      TextView progressFourHint = ViewBindings.findChildViewById(rootView, id);
      if (progressFourHint == null) {
        break missingId;
      }

      id = R.id.progressLineFour;
      View progressLineFour = ViewBindings.findChildViewById(rootView, id);
      if (progressLineFour == null) {
        break missingId;
      }

      id = R.id.progressLineOne;
      View progressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (progressLineOne == null) {
        break missingId;
      }

      id = R.id.progressLineThree;
      View progressLineThree = ViewBindings.findChildViewById(rootView, id);
      if (progressLineThree == null) {
        break missingId;
      }

      id = R.id.progressLineTwo;
      View progressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressLineTwo == null) {
        break missingId;
      }

      id = R.id.progressOne;
      View progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progressOneHint;
      TextView progressOneHint = ViewBindings.findChildViewById(rootView, id);
      if (progressOneHint == null) {
        break missingId;
      }

      id = R.id.progressThree;
      View progressThree = ViewBindings.findChildViewById(rootView, id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progressThreeHint;
      TextView progressThreeHint = ViewBindings.findChildViewById(rootView, id);
      if (progressThreeHint == null) {
        break missingId;
      }

      id = R.id.progressTwo;
      View progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.progressTwoHint;
      TextView progressTwoHint = ViewBindings.findChildViewById(rootView, id);
      if (progressTwoHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown here.
      return new ViewProgressBinding((ConstraintLayout) rootView, guidelineFour, guidelineOne,
          guidelineThree, guidelineTwo, progressFive, progressFiveHint, progressFour,
          progressFourHint, progressLineFour, progressLineOne, progressLineThree, progressLineTwo,
          progressOne, progressOneHint, progressThree, progressThreeHint, progressTwo,
          progressTwoHint);
    }
    // Runs only after a break. getResourceName turns the int id into a name ending in something
    // like id/progressLineTwo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
