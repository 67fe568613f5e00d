/*
 * Holds typed references to the fragment_erc_main layout, a ConstraintLayout with a button, two
 * text views and a toolbar. inflate creates the tree and bind resolves the four children by id, in
 * the order the fields are declared. bind returns a binding only when all four are found;
 * otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentErcMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ids button and toolbar are also used by other layouts bound here; each lookup searches
   * only under the given root, so the shared names do not mix views from different screens.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView ercDescriptionTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentErcMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView ercDescriptionTextView, @NonNull TextView statusTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.ercDescriptionTextView = ercDescriptionTextView;
    this.statusTextView = statusTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false; the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_erc_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErcMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      // If this lookup fails, id still holds R.id.button and none of the three later views are
      // looked up.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ercDescriptionTextView;
      TextView ercDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (ercDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the four views are passed in the constructor's
      // parameter order.
      return new FragmentErcMainBinding((ConstraintLayout) rootView, button, ercDescriptionTextView,
          statusTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
