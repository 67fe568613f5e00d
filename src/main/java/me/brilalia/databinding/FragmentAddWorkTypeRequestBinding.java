/*
 * Binds a view tree inflated from the fragment_add_work_type_request layout to typed fields, so
 * callers can reach the address spinner, error layout, progress view, refresh button, toolbar,
 * title text and work type list without looking them up. Both inflate methods end in bind. bind
 * finds each view by id beneath the root and builds the binding only when all seven are found;
 * otherwise it throws, naming the first id it could not find. The fields are final and set once at
 * construction, so a binding always refers to one view tree.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

public final class FragmentAddWorkTypeRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner addressSpinner;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView workTypeTitleTextView;

  @NonNull
  public final RecyclerView workTypesRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAddWorkTypeRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner addressSpinner, @NonNull LinearLayout errorLayout,
      @NonNull ProgressView progressView, @NonNull ImageView refreshButton,
      @NonNull Toolbar toolbar, @NonNull TextView workTypeTitleTextView,
      @NonNull RecyclerView workTypesRecyclerView) {
    this.rootView = rootView;
    this.addressSpinner = addressSpinner;
    this.errorLayout = errorLayout;
    this.progressView = progressView;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
    this.workTypeTitleTextView = workTypeTitleTextView;
    this.workTypesRecyclerView = workTypesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWorkTypeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWorkTypeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_add_work_type_request, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWorkTypeRequestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // Views are looked up in this fixed order, so when several are absent the error names the
      // earliest. For example, errorLayout is named before toolbar.
      id = R.id.addressSpinner;
      AppCompatSpinner addressSpinner = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.workTypeTitleTextView;
      TextView workTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (workTypeTitleTextView == null) {
        break missingId;
      }

      id = R.id.workTypesRecyclerView;
      RecyclerView workTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workTypesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout itself. Any other root type
      // fails here with a ClassCastException, even though every child was found.
      return new FragmentAddWorkTypeRequestBinding((ConstraintLayout) rootView, addressSpinner,
          errorLayout, progressView, refreshButton, toolbar, workTypeTitleTextView,
          workTypesRecyclerView);
    }
    // id still holds the id that failed. getResourceName turns it into a package:type/entry name,
    // such as one ending in id/refreshButton, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
