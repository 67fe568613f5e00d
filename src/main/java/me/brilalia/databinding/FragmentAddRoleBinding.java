/*
 * Binds the fragment_add_role layout, whose root is a LinearLayout, to final references for three
 * TextViews and a Toolbar. Either inflate overload inflates the layout and passes the root to
 * bind, which also accepts a root inflated elsewhere. bind finds all four IDs in order. It throws,
 * naming the first missing one, instead of returning a binding with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

@SuppressWarnings("all")
public final class FragmentAddRoleBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView employee;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView prManager;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddRoleBinding(@NonNull LinearLayout rootView, @NonNull TextView employee,
      @NonNull TextView owner, @NonNull TextView prManager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.employee = employee;
    this.owner = owner;
    this.prManager = prManager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root the layout root. It is attached below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRoleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing ID. If employee is found
    // but owner is not, id is R.id.owner and prManager and toolbar are skipped.
    missingId: {
      id = R.id.employee;
      TextView employee = ViewBindings.findChildViewById(rootView, id);
      if (employee == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.prManager;
      TextView prManager = ViewBindings.findChildViewById(rootView, id);
      if (prManager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAddRoleBinding((LinearLayout) rootView, employee, owner, prManager, toolbar);
    }
    // The resource name makes the message identify the missing view rather than show a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
