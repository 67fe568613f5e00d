/*
 * Wraps the fragment_join_ssk_main layout, giving callers final fields for its text view, its two
 * buttons, and its toolbar, plus the root. Either inflate overload creates the tree and forwards
 * the root to bind; bind may also be called directly on a view that was already inflated. bind
 * resolves the four ids in a fixed order, builds the binding only when all are present, and
 * otherwise throws, naming the first one missing.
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

public final class FragmentJoinSskMainBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is assigned once, from views that bind has checked are
   * non-null.
   */
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button fillRequestButton;

  @NonNull
  public final Button showStatusButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the sole way to build an instance, and it passes only views it has
   * checked.
   */
  private FragmentJoinSskMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull Button fillRequestButton,
      @NonNull Button showStatusButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.fillRequestButton = fillRequestButton;
    this.showStatusButton = showStatusButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinSskMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinSskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested; the manual addView below does the
    // attaching, and it throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_join_ssk_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinSskMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the one that was not found.
    int id;
    // The return inside this block is the only success path. For example, if fillRequestButton is
    // absent, the loop breaks after the second lookup, showStatusButton and toolbar are never
    // searched, and id holds fillRequestButton.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.fillRequestButton;
      Button fillRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (fillRequestButton == null) {
        break missingId;
      }

      id = R.id.showStatusButton;
      Button showStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (showStatusButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all four views exist; the cast throws a ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentJoinSskMainBinding((ConstraintLayout) rootView, descriptionTextView,
          fillRequestButton, showStatusButton, toolbar);
    }
    // Converts the failing id into its readable resource name for the message, such as one ending
    // in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
