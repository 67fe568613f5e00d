/*
 * Holds the description text, image, skip button and use button found in a view tree inflated from
 * fragment_biometric, along with its ConstraintLayout root. The inflate methods create the tree
 * and pass it to bind. bind searches beneath the root for each of the four ids in turn. It
 * constructs the binding only once all are found; otherwise it throws with the name of the first
 * missing id.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentBiometricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button useButton;

  /**
   * Only bind calls this, after every view has been checked for null, so each public field stays
   * non-null for the life of the binding.
   */
  private FragmentBiometricBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageView,
      @NonNull Button skipButton, @NonNull Button useButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.skipButton = skipButton;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_biometric, parent, false);
    if (attachToParent) {
      // The root is added only after inflation succeeds, and only when asked; parent must be
      // non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiometricBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Only the presence of each id is checked, not which Button is which. Both buttons pass the
      // same null test.
      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.useButton;
      Button useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      return new FragmentBiometricBinding((ConstraintLayout) rootView, descriptionTextView,
          imageView, skipButton, useButton);
    }
    // Reached only through a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
