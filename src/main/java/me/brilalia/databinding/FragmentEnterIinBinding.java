/*
 * Binds fragment_enter_iin, a ConstraintLayout root holding an InputView, a TextView, two Buttons
 * and a toolbar. inflate uses attachToRoot false and optionally adds the view to the parent
 * afterwards. bind then looks each id up in a fixed order and builds the binding only if all five
 * exist. The first missing id stops the search and is named in a NullPointerException.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.InputView;

public final class FragmentEnterIinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * InputView comes from me.brilalia.views; bind only requires that the found view can be cast to
   * it.
   */
  @NonNull
  public final InputView enterIinEditText;

  @NonNull
  public final TextView enterIinTextView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEnterIinBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputView enterIinEditText, @NonNull TextView enterIinTextView,
      @NonNull Button nextButton, @NonNull Button skipButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.enterIinEditText = enterIinEditText;
    this.enterIinTextView = enterIinTextView;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterIinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterIinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enter_iin, parent, false);
    // Attaching happens before bind, so a failed bind still leaves the view inside parent; parent
    // must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterIinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enterIinEditText;
      InputView enterIinEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterIinEditText == null) {
        break missingId;
      }

      id = R.id.enterIinTextView;
      TextView enterIinTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterIinTextView == null) {
        break missingId;
      }

      // Ids such as nextButton and toolbar are also looked up by other bindings in this package.
      // Each search covers only this root's descendants, so views in other inflated screens are
      // never matched.
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException after all
      // five lookups succeed.
      return new FragmentEnterIinBinding((ConstraintLayout) rootView, enterIinEditText,
          enterIinTextView, nextButton, skipButton, toolbar);
    }
    // The message carries the resource name of the first id that failed, e.g. ending in
    // id/skipButton if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
