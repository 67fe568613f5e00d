/*
 * Binds an inflated fragment_localizations tree, giving final references to the two RadioButtons
 * and the toolbar. Either inflate overload creates the tree and calls bind, or a caller passes an
 * existing tree to bind directly. bind looks up each view by id and throws at the first missing
 * one, so the private constructor only ever receives non-null views.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of fragment_localizations: the toolbar and the two language radio buttons.
 */
public final class FragmentLocalizationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton kazakhRadioButton;

  @NonNull
  public final RadioButton russianRadioButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLocalizationsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton kazakhRadioButton, @NonNull RadioButton russianRadioButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.kazakhRadioButton = kazakhRadioButton;
    this.russianRadioButton = russianRadioButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalizationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root remains the layout's own LinearLayout; asking LayoutInflater to
    // attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.fragment_localizations, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalizationsBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after a break it names the view that could not be found.
    int id;
    missingId: {
      // Lookups run kazakh, russian, then toolbar; if both radio buttons are absent, the message
      // names kazakhRadioButton only.
      id = R.id.kazakhRadioButton;
      RadioButton kazakhRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (kazakhRadioButton == null) {
        break missingId;
      }

      id = R.id.russianRadioButton;
      RadioButton russianRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (russianRadioButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentLocalizationsBinding((LinearLayout) rootView, kazakhRadioButton, russianRadioButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
