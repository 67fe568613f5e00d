/*
 * Binds the fragment_legal_entity_request layout to typed final fields: two EditTexts, two
 * TextViews, a next button, a StepsView, and a toolbar, plus the root. Callers either inflate
 * through one of the two overloads, which passes the new root to bind, or call bind on a view that
 * already exists. bind resolves the seven ids in a fixed order and constructs the binding only
 * when all are found; otherwise it throws, naming the first one missing. The binding only holds
 * references and reads or sets nothing in the views.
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
import me.brilalia.views.StepsView;

public final class FragmentLegalEntityRequestBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The EditText fields give callers direct access to the input views; this class neither reads
   * nor validates their text.
   */
  @NonNull
  public final EditText binEditText;

  @NonNull
  public final TextView binTextView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText roleEditText;

  @NonNull
  public final TextView roleTextView;

  @NonNull
  public final StepsView stepsView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind supplies seven views it has already checked, plus the root, and each is stored
   * as given.
   */
  private FragmentLegalEntityRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText binEditText, @NonNull TextView binTextView, @NonNull Button nextButton,
      @NonNull EditText roleEditText, @NonNull TextView roleTextView, @NonNull StepsView stepsView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.binEditText = binEditText;
    this.binTextView = binTextView;
    this.nextButton = nextButton;
    this.roleEditText = roleEditText;
    this.roleTextView = roleTextView;
    this.stepsView = stepsView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalEntityRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root sits outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalEntityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only informs the layout params, and the manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legal_entity_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalEntityRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the one that was not found.
    int id;
    // Any break leaves this block and falls through to the throw, with id naming the view that
    // failed; the return at the end is reached only after all seven lookups succeed.
    missingId: {
      id = R.id.binEditText;
      // A view with this id that is not an EditText fails this assignment with a
      // ClassCastException, not the missing-view message.
      EditText binEditText = ViewBindings.findChildViewById(rootView, id);
      if (binEditText == null) {
        break missingId;
      }

      id = R.id.binTextView;
      TextView binTextView = ViewBindings.findChildViewById(rootView, id);
      if (binTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.roleEditText;
      EditText roleEditText = ViewBindings.findChildViewById(rootView, id);
      if (roleEditText == null) {
        break missingId;
      }

      id = R.id.roleTextView;
      TextView roleTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleTextView == null) {
        break missingId;
      }

      id = R.id.stepsView;
      StepsView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException after
      // all the lookups have passed.
      return new FragmentLegalEntityRequestBinding((ConstraintLayout) rootView, binEditText,
          binTextView, nextButton, roleEditText, roleTextView, stepsView, toolbar);
    }
    // Resolves the failing id to its resource name, so a missing nextButton yields a message
    // ending in id/nextButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
