/*
 * Binds the fragment_join_ssk_status layout to typed final fields: a LinearLayout, a Button, an
 * ImageView, a FrameLayout, a RecyclerView, and a toolbar, along with the root. inflate creates
 * the tree, optionally adds it to a parent, and forwards the root to bind. bind looks up the six
 * ids in order and builds the binding only if every one resolves; otherwise it throws, naming the
 * first id it could not find. This class sets up no adapter, listener, or visibility, leaving the
 * views as the layout defines them.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentJoinSskStatusBinding implements ViewBinding {
  /**
   * Private, and reached by callers through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final Button fillApplicationButton;

  /**
   * Typed as ImageView, not Button, so a layout view with this id must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final FrameLayout statusLayout;

  /**
   * Only the reference is stored; this class attaches no adapter and no layout manager.
   */
  @NonNull
  public final RecyclerView statusRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and passes six views it has already checked, plus the root.
   */
  private FragmentJoinSskStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull Button fillApplicationButton,
      @NonNull ImageView refreshButton, @NonNull FrameLayout statusLayout,
      @NonNull RecyclerView statusRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.fillApplicationButton = fillApplicationButton;
    this.refreshButton = refreshButton;
    this.statusLayout = statusLayout;
    this.statusRecyclerView = statusRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinSskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a call with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinSskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the addView below attaches the
    // root by hand, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_join_ssk_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinSskStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the one that was not found.
    int id;
    // Lookups run in field order and stop at the first null. For example, with statusLayout
    // missing, errorLayout, fillApplicationButton, and refreshButton are found, the fourth lookup
    // breaks out, and statusRecyclerView and toolbar are never searched.
    missingId: {
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fillApplicationButton;
      Button fillApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (fillApplicationButton == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusRecyclerView;
      RecyclerView statusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six views exist; a root that is not a ConstraintLayout fails this
      // cast with a ClassCastException.
      return new FragmentJoinSskStatusBinding((ConstraintLayout) rootView, errorLayout,
          fillApplicationButton, refreshButton, statusLayout, statusRecyclerView, toolbar);
    }
    // Converts the failing numeric id into its resource name, so the message ends in, for example,
    // id/statusLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
