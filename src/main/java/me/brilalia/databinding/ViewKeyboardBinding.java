/*
 * Binds the keyboard layout's views to typed fields. inflate builds view_keyboard and hands its
 * root to bind, which looks up ten digit Buttons, two ImageViews and five Guidelines by id and
 * passes them with the root to the private constructor. Both inflate and bind end in bind, so a
 * binding exists only when every view was found. Fields are final and set once, and getRoot
 * returns the same ConstraintLayout each time.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; it holds no state
 * beyond these view references.
 */
public final class ViewKeyboardBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authentication;

  @NonNull
  public final ImageView backspace;

  @NonNull
  public final Button eight;

  @NonNull
  public final Button five;

  @NonNull
  public final Button four;

  /**
   * The guidelines are required just like the buttons, so a layout that lacks any of them makes
   * bind throw.
   */
  @NonNull
  public final Guideline horizontalOne;

  @NonNull
  public final Guideline horizontalThree;

  @NonNull
  public final Guideline horizontalTwo;

  @NonNull
  public final Button nine;

  @NonNull
  public final Button one;

  @NonNull
  public final Button seven;

  @NonNull
  public final Button six;

  @NonNull
  public final Button three;

  @NonNull
  public final Button two;

  @NonNull
  public final Guideline verticalOne;

  @NonNull
  public final Guideline verticalTwo;

  @NonNull
  public final Button zero;

  /**
   * Private, so instances come only from bind, which has null-checked every argument first.
   */
  private ViewKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authentication,
      @NonNull ImageView backspace, @NonNull Button eight, @NonNull Button five,
      @NonNull Button four, @NonNull Guideline horizontalOne, @NonNull Guideline horizontalThree,
      @NonNull Guideline horizontalTwo, @NonNull Button nine, @NonNull Button one,
      @NonNull Button seven, @NonNull Button six, @NonNull Button three, @NonNull Button two,
      @NonNull Guideline verticalOne, @NonNull Guideline verticalTwo, @NonNull Button zero) {
    this.rootView = rootView;
    this.authentication = authentication;
    this.backspace = backspace;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.horizontalOne = horizontalOne;
    this.horizontalThree = horizontalThree;
    this.horizontalTwo = horizontalTwo;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
    this.verticalOne = verticalOne;
    this.verticalTwo = verticalTwo;
    this.zero = zero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so the parent only supplies layout params;
    // the view is added by hand below, and the value returned is the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_keyboard, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out of this labeled
    // block and skips the constructor, so id still names the first missing view in this order,
    // from authentication to zero.
    missingId: {
      id = R.id.authentication;
      ImageView authentication = ViewBindings.findChildViewById(rootView, id);
      if (authentication == null) {
        break missingId;
      }

      id = R.id.backspace;
      ImageView backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = R.id.eight;
      Button eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      Button five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      Button four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.horizontalOne;
      Guideline horizontalOne = ViewBindings.findChildViewById(rootView, id);
      if (horizontalOne == null) {
        break missingId;
      }

      id = R.id.horizontalThree;
      Guideline horizontalThree = ViewBindings.findChildViewById(rootView, id);
      if (horizontalThree == null) {
        break missingId;
      }

      id = R.id.horizontalTwo;
      Guideline horizontalTwo = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTwo == null) {
        break missingId;
      }

      id = R.id.nine;
      Button nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      Button one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      Button seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      Button six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      Button three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      Button two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.verticalOne;
      Guideline verticalOne = ViewBindings.findChildViewById(rootView, id);
      if (verticalOne == null) {
        break missingId;
      }

      id = R.id.verticalTwo;
      Guideline verticalTwo = ViewBindings.findChildViewById(rootView, id);
      if (verticalTwo == null) {
        break missingId;
      }

      id = R.id.zero;
      Button zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ViewKeyboardBinding((ConstraintLayout) rootView, authentication, backspace, eight,
          five, four, horizontalOne, horizontalThree, horizontalTwo, nine, one, seven, six, three,
          two, verticalOne, verticalTwo, zero);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name, such as
    // one ending in id/backspace, so the message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
