/*
 * Gives typed access to the apartment list, the no-apartments text and the toolbar inside a view
 * tree inflated from fragment_apartments. inflate builds the tree and hands it to bind. bind looks
 * up all three views beneath the root and returns a binding only if each exists; otherwise it
 * throws with the missing id's resource name.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentApartmentsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView apartmentsRecyclerView;

  @NonNull
  public final TextView noApartmentsTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentApartmentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView apartmentsRecyclerView, @NonNull TextView noApartmentsTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.apartmentsRecyclerView = apartmentsRecyclerView;
    this.noApartmentsTextView = noApartmentsTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached. Callers needing either use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. attachToParent decides separately whether the root is
    // added, and a true value with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_apartments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApartmentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // Order matters only for the error: if both the list and the text are missing, the message
      // names apartmentsRecyclerView.
      id = R.id.apartmentsRecyclerView;
      RecyclerView apartmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (apartmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.noApartmentsTextView;
      TextView noApartmentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noApartmentsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws.
      return new FragmentApartmentsBinding((LinearLayout) rootView, apartmentsRecyclerView,
          noApartmentsTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
