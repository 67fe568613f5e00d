/*
 * Gives callers the single RadioGroup of R.layout.dialog_with_options, whose root is a
 * LinearLayout. inflate builds the tree, and bind either returns the binding or throws when
 * optionsRadioGroup cannot be found.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the one views of dialog_with_options.xml. Each view is looked up once, when the binding is
 * built.
 */
public final class DialogWithOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup optionsRadioGroup;

  private DialogWithOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup optionsRadioGroup) {
    this.rootView = rootView;
    this.optionsRadioGroup = optionsRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_with_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.optionsRadioGroup;
      RadioGroup optionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsRadioGroup == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's LinearLayout root; any other root
      // throws ClassCastException here, even though the child was found.
      return new DialogWithOptionsBinding((LinearLayout) rootView, optionsRadioGroup);
    }
    // Only one lookup can break out of the block, so this message always names optionsRadioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
