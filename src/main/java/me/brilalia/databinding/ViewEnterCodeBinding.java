/*
 * Wraps view_enter_code, a FrameLayout with an EditText and a LinearLayout, as a ViewBinding.
 * inflate builds the layout and passes its root to bind, which finds codeEditText and
 * layoutCodeCells once and stores them in public final fields; getRoot returns the FrameLayout.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of view_enter_code: the hidden code input and the row the cells go into.
 */
public final class ViewEnterCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final LinearLayout layoutCodeCells;

  private ViewEnterCodeBinding(@NonNull FrameLayout rootView, @NonNull EditText codeEditText,
      @NonNull LinearLayout layoutCodeCells) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.layoutCodeCells = layoutCodeCells;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root itself is returned; addView below attaches it
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnterCodeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.layoutCodeCells;
      LinearLayout layoutCodeCells = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeCells == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, not LinearLayout, so any other root type throws
      // ClassCastException here.
      return new ViewEnterCodeBinding((FrameLayout) rootView, codeEditText, layoutCodeCells);
    }
    // A missing layoutCodeCells, for example, yields a message ending in id/layoutCodeCells.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
