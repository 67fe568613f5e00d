/*
 * Binds the item_registry layout, whose LinearLayout root contains four TextViews: area, more,
 * name and the one with ID type_of_activity. bind resolves them in that order and stores them in
 * final public fields, so callers can fill them without further lookups. A missing child makes
 * bind throw instead of returning a partial binding.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemRegistryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView typeOfActivity;

  private ItemRegistryBinding(@NonNull final LinearLayout rootView, @NonNull final TextView area,
      @NonNull final TextView more, @NonNull final TextView name,
      @NonNull final TextView typeOfActivity) {
    this.rootView = rootView;
    this.area = area;
    this.more = more;
    this.name = name;
    this.typeOfActivity = typeOfActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Because the layout is inflated unattached, inflate returns the LinearLayout itself;
    // attachment happens only afterwards, through addView.
    final View root = inflater.inflate(R.layout.item_registry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistryBinding bind(@NonNull final View rootView) {
    int id;
    // The id variable is overwritten before each lookup, so after a break it holds exactly the ID
    // that came back null.
    missingId: {
      id = R.id.area;
      final TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.more;
      final TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The field is camel case but the layout ID is type_of_activity; renaming either side must
      // keep this mapping in step.
      id = R.id.type_of_activity;
      final TextView typeOfActivity = ViewBindings.findChildViewById(rootView, id);
      if (typeOfActivity == null) {
        break missingId;
      }

      return new ItemRegistryBinding((LinearLayout) rootView, area, more, name, typeOfActivity);
    }
    // For example, if only type_of_activity is absent, the message ends with id/type_of_activity,
    // prefixed by the resource package.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
