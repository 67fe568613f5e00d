/*
 * Binds the fragment_registry_list layout, a ConstraintLayout root with one RecyclerView field.
 * inflate builds the tree, optionally attaches it, and passes it to bind. bind throws a
 * NullPointerException naming the ID if the RecyclerView is absent.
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

public final class FragmentRegistryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView registryRecyclerView;

  private FragmentRegistryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView registryRecyclerView) {
    this.rootView = rootView;
    this.registryRecyclerView = registryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root matching layout params without
    // attaching it; attachToParent is honoured by addView below.
    View root = inflater.inflate(R.layout.fragment_registry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, the break skips the return and the throw below reports
      // registryRecyclerView's ID.
      id = R.id.registryRecyclerView;
      RecyclerView registryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (registryRecyclerView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires rootView to be the layout's root.
      return new FragmentRegistryListBinding((ConstraintLayout) rootView, registryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
