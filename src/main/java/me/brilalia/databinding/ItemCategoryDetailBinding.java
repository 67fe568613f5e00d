/*
 * Binds the item_category_detail layout, a LinearLayout holding a title TextView and a nested
 * RecyclerView. inflate builds the tree and defers to bind. bind checks both children, then
 * constructs the binding, so neither field is ever null. A missing child ends in a
 * NullPointerException naming its ID.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final RecyclerView subcategoriesRecyclerView;

  private ItemCategoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTextView,
      @NonNull RecyclerView subcategoriesRecyclerView) {
    this.rootView = rootView;
    this.categoryNameTextView = categoryNameTextView;
    this.subcategoriesRecyclerView = subcategoriesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root keeps no layout params from the XML and is not attached.
    // Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.categoryNameTextView;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.subcategoriesRecyclerView;
      // The nested RecyclerView is only looked up here. No adapter or layout manager is set, so
      // the caller must supply both before it shows any rows.
      RecyclerView subcategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subcategoriesRecyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded at this point. The root must be a LinearLayout for the cast to
      // pass.
      return new ItemCategoryDetailBinding((LinearLayout) rootView, categoryNameTextView,
          subcategoriesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
