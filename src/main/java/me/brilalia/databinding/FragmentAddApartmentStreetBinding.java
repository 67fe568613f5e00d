/*
 * Wraps the inflated street-entry layout in an object holding typed, non-null references to its
 * root ConstraintLayout and eight child views. Both inflate overloads end in bind, which looks
 * each view up by id in a fixed order. It then either builds the object through the private
 * constructor or throws, naming the first id it could not find. All references are final, so an
 * instance stays tied to the one view tree it was bound from.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class FragmentAddApartmentStreetBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, as the ViewBinding interface requires; typed as
   * ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView enterStreetTitle;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final EditText streetEditText;

  @NonNull
  public final RecyclerView streetsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; each argument
   * is stored as given, which is why every field can be declared non-null.
   */
  private FragmentAddApartmentStreetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearButton, @NonNull TextView enterStreetTitle,
      @NonNull Button nextButton, @NonNull ProgressBar progressBar,
      @NonNull ProgressView progressView, @NonNull EditText streetEditText,
      @NonNull RecyclerView streetsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.enterStreetTitle = enterStreetTitle;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.streetEditText = streetEditText;
    this.streetsRecyclerView = streetsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddApartmentStreetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddApartmentStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attachToParent is set, the root is added by hand
    // in the next step, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_add_apartment_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddApartmentStreetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id first, so a null result breaks to just after this block with
    // id naming that view; only the first missing id in this order is reported. Example: if
    // clearButton is found but enterStreetTitle is not, the exception names enterStreetTitle and
    // the six later ids are never checked.
    missingId: {
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.enterStreetTitle;
      TextView enterStreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterStreetTitle == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.streetEditText;
      EditText streetEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetEditText == null) {
        break missingId;
      }

      id = R.id.streetsRecyclerView;
      RecyclerView streetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (streetsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast assumes the layout's root is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAddApartmentStreetBinding((ConstraintLayout) rootView, clearButton,
          enterStreetTitle, nextButton, progressBar, progressView, streetEditText,
          streetsRecyclerView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
