/*
 * Wraps view_input as a ViewBinding whose root is the caller's own ViewGroup. inflate puts the
 * layout's views into parent and then runs bind on parent, which finds inputEditText and inputHint
 * among its children; getRoot returns parent itself.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of view_input, whose merge root puts them straight into the InputView.
 */
public final class ViewInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView inputHint;

  private ViewInputBinding(@NonNull View rootView, @NonNull EditText inputEditText,
      @NonNull TextView inputHint) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.inputHint = inputHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its views are added straight to parent.
   */
  @NonNull
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the inflated views have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, so the result is not needed;
    // bind then searches parent.
    inflater.inflate(R.layout.view_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputHint;
      TextView inputHint = ViewBindings.findChildViewById(rootView, id);
      if (inputHint == null) {
        break missingId;
      }

      // No cast is made, so any View can serve as root as long as both children are found under
      // it.
      return new ViewInputBinding(rootView, inputEditText, inputHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
