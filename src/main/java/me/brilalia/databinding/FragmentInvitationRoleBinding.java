/*
 * Wraps an inflated fragment_invitation_role view tree and hands out typed, final references to
 * its toolbar, phone InputView, role EditText and next button. Both inflate overloads build the
 * tree and then call bind, and bind can also be called on a tree that already exists. bind
 * resolves every view by id before the private constructor stores them, so a returned instance
 * never holds a null view. Each instance stays tied to the one tree it was built from.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.InputView;

/**
 * Binding for R.layout.fragment_invitation_role: a phone input, a role picker and the next button.
 */
public final class FragmentInvitationRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final InputView phoneNumberEditText;

  @NonNull
  public final EditText roleEditText;

  @NonNull
  public final Button nextButton;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private FragmentInvitationRoleBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull InputView phoneNumberEditText, @NonNull EditText roleEditText,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.phoneNumberEditText = phoneNumberEditText;
    this.roleEditText = roleEditText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the layout's own top view; LayoutInflater returns the
    // parent instead when asked to attach. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_invitation_role, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because this call goes straight to it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationRoleBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      InputView phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.roleEditText;
      EditText roleEditText = ViewBindings.findChildViewById(rootView, id);
      if (roleEditText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast requires the bound tree's top view to be a LinearLayout, or it throws
      // ClassCastException after all four lookups have succeeded.
      return new FragmentInvitationRoleBinding((LinearLayout) rootView, toolbar,
          phoneNumberEditText, roleEditText, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
