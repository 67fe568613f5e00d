/*
 * Binds the fragment_add_erc_address layout to final references for its six required child views,
 * so a fragment can reach them directly after one lookup pass. The inflate overloads inflate the
 * layout and hand its root to bind; bind can also take a root inflated elsewhere. bind checks each
 * ID in declaration order and stops at the first absent view. It then throws with that view's
 * resource name instead of returning a partly filled binding.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

@SuppressWarnings("all")
public final class FragmentAddErcAddressBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the one passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView fullNameTitleTextView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddErcAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressRecyclerView, @NonNull LinearLayout errorLayout,
      @NonNull TextView fullNameTitleTextView, @NonNull ProgressView progressView,
      @NonNull ImageView refreshButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressRecyclerView = addressRecyclerView;
    this.errorLayout = errorLayout;
    this.fullNameTitleTextView = fullNameTitleTextView;
    this.progressView = progressView;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddErcAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout_ attributes have no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddErcAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned View the layout root. With
    // true the inflater would return parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_add_erc_address, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddErcAddressBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so a break carries the first missing ID out of the
    // block. If addressRecyclerView and errorLayout exist but fullNameTitleTextView does not, the
    // search stops there and progressView, refreshButton and toolbar are never checked.
    missingId: {
      id = R.id.addressRecyclerView;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fullNameTitleTextView;
      TextView fullNameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, so no field of the binding is
      // null.
      return new FragmentAddErcAddressBinding((ConstraintLayout) rootView, addressRecyclerView,
          errorLayout, fullNameTitleTextView, progressView, refreshButton, toolbar);
    }
    // The numeric ID becomes its resource name for the message, and the exception is thrown
    // instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
