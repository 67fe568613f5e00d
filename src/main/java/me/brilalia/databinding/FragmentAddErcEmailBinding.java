/*
 * Binds the fragment_add_erc_email layout to final references for its six required child views,
 * including two TextViews told apart only by their IDs. inflate inflates the layout and passes its
 * root to bind; callers with an existing root call bind directly. bind resolves the IDs one after
 * another. It either returns a fully populated binding or throws a NullPointerException naming the
 * first ID it could not resolve.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

@SuppressWarnings("all")
public final class FragmentAddErcEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView indicateEmailTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddErcEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText emailEditText, @NonNull TextView indicateEmailTextView,
      @NonNull TextView infoTextView, @NonNull ProgressView progressView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.emailEditText = emailEditText;
    this.indicateEmailTextView = indicateEmailTextView;
    this.infoTextView = infoTextView;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddErcEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddErcEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the returned View is the layout root and not
    // parent. The root is added below only if the caller asked for it.
    View root = inflater.inflate(R.layout.fragment_add_erc_email, parent, false);
    // parent must be non-null here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddErcEmailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, its value at a break identifies the missing view.
    // For example, with button present and emailEditText absent, id stays R.id.emailEditText and
    // the four remaining lookups are skipped.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.indicateEmailTextView;
      TextView indicateEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (indicateEmailTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast means a layout whose root is another ViewGroup type fails here
      // rather than in the lookups above.
      return new FragmentAddErcEmailBinding((ConstraintLayout) rootView, button, emailEditText,
          indicateEmailTextView, infoTextView, progressView, toolbar);
    }
    // Converts the ID to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
