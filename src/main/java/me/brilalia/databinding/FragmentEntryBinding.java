/*
 * Binds the fragment_entry layout, whose root is a LinearLayout holding two buttons. inflate
 * builds the tree and bind looks up both buttons by id in order. bind throws a
 * NullPointerException naming the first id it cannot find, and builds the binding only when both
 * are present.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button enterAsGuestButton;

  @NonNull
  public final Button enterButton;

  private FragmentEntryBinding(@NonNull LinearLayout rootView,
      @NonNull Button enterAsGuestButton, @NonNull Button enterButton) {
    this.rootView = rootView;
    this.enterAsGuestButton = enterAsGuestButton;
    this.enterButton = enterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.enterAsGuestButton;
      Button enterAsGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (enterAsGuestButton == null) {
        break missingId;
      }

      id = R.id.enterButton;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, unlike the ConstraintLayout roots of the
      // other bindings here; a different root type throws ClassCastException.
      return new FragmentEntryBinding((LinearLayout) rootView, enterAsGuestButton, enterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
