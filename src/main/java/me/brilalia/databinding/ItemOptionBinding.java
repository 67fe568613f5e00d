/*
 * Wraps an item_option layout whose root is itself a RadioButton, so there are no child views to
 * look up and the binding holds only that root. inflate builds the view and may attach it to a
 * parent, then bind checks it for null and casts it.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.brilalia.R;

/**
 * Class is responsible for binding the item_option.xml layout resource file to
 * its root view and provides an easy way to access it.
 */
public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemOptionBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null guard. A null rootView throws
    // NullPointerException with the message rootView despite the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a RadioButton.
    return new ItemOptionBinding((RadioButton) rootView);
  }
}
