/*
 * Keeps final references to the seven required child views of the fragment_add_reason_request
 * layout, among them a Spinner, a RecyclerView, an error LinearLayout and a refresh ImageView. A
 * caller gets an instance from either inflate overload, which inflates the layout and passes its
 * root to bind. It can also call bind on an existing root. bind resolves each ID in turn and
 * throws, naming the first missing view, rather than return a binding with an absent view.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
public final class FragmentAddReasonRequestBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner addressSpinner;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView reasonTitleTextView;

  @NonNull
  public final RecyclerView reasonsRecyclerView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddReasonRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner addressSpinner, @NonNull LinearLayout errorLayout,
      @NonNull ProgressView progressView, @NonNull TextView reasonTitleTextView,
      @NonNull RecyclerView reasonsRecyclerView, @NonNull ImageView refreshButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressSpinner = addressSpinner;
    this.errorLayout = errorLayout;
    this.progressView = progressView;
    this.reasonTitleTextView = reasonTitleTextView;
    this.reasonsRecyclerView = reasonsRecyclerView;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddReasonRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddReasonRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call regardless of attachToParent. With true the inflater would
    // return parent, and bind would then cast and search the container instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_add_reason_request, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddReasonRequestBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each search, so a break hands the missing ID to the code after the block.
    // With addressSpinner, errorLayout, progressView and reasonTitleTextView found but
    // reasonsRecyclerView missing, id ends as R.id.reasonsRecyclerView.
    missingId: {
      id = R.id.addressSpinner;
      Spinner addressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addressSpinner == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reasonTitleTextView;
      TextView reasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleTextView == null) {
        break missingId;
      }

      id = R.id.reasonsRecyclerView;
      RecyclerView reasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRecyclerView == null) {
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

      // Reached only when every lookup above returned a view; a root that is not a
      // ConstraintLayout fails on the cast.
      return new FragmentAddReasonRequestBinding((ConstraintLayout) rootView, addressSpinner,
          errorLayout, progressView, reasonTitleTextView, reasonsRecyclerView, refreshButton,
          toolbar);
    }
    // getResourceName maps the numeric ID to its name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
