/*
 * Binds fragment_house_card_street, exposing its root LinearLayout and six children: a street
 * EditText, a clear ImageView, a results RecyclerView, a ProgressBar, a next Button and a Toolbar.
 * inflate builds the tree without letting the inflater attach it, then hands the tree to bind.
 * bind can also wrap a tree inflated elsewhere. bind looks up all six children before constructing
 * anything, so a partly bound instance never exists.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of fragment_house_card_street: the search, its results and the next button.
 */
public final class FragmentHouseCardStreetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText streetEditText;

  @NonNull
  public final RecyclerView streetsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHouseCardStreetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearButton, @NonNull Button nextButton,
      @NonNull ProgressBar progressBar, @NonNull EditText streetEditText,
      @NonNull RecyclerView streetsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.streetEditText = streetEditText;
    this.streetsRecyclerView = streetsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseCardStreetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseCardStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // while leaving the attach decision to the code below.
    View root = inflater.inflate(R.layout.fragment_house_card_street, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseCardStreetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left on that view. The error therefore
    // always names the first missing child in this order, from clearButton to toolbar.
    missingId: {
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.streetEditText;
      EditText streetEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetEditText == null) {
        break missingId;
      }

      id = R.id.streetsRecyclerView;
      RecyclerView streetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (streetsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a LinearLayout, for example a
      // tree from another layout that happens to contain these ids.
      return new FragmentHouseCardStreetBinding((LinearLayout) rootView, clearButton, nextButton,
          progressBar, streetEditText, streetsRecyclerView, toolbar);
    }
    // Runs only after a break, and the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
