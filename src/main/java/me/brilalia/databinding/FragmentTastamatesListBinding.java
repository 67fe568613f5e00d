/*
 * Holds references to the tastamates list layout: a ConstraintLayout root containing one required
 * RecyclerView. Inflate creates the view tree and passes its root to bind. Bind finds the
 * RecyclerView by id and throws a NullPointerException naming the id if it is absent; otherwise it
 * returns both references as fields.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentTastamatesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tastamatesRecyclerView;

  private FragmentTastamatesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tastamatesRecyclerView) {
    this.rootView = rootView;
    this.tastamatesRecyclerView = tastamatesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTastamatesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTastamatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than the parent; parent still supplies
    // layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_tastamates_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTastamatesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With a single lookup, the labeled block still keeps the same error path the multi-view
    // bindings use.
    missingId: {
      id = R.id.tastamatesRecyclerView;
      RecyclerView tastamatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tastamatesRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTastamatesListBinding((ConstraintLayout) rootView,
          tastamatesRecyclerView);
    }
    // id still holds the RecyclerView's id here, and getResourceName turns it into
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
