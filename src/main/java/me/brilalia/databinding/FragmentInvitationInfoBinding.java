/*
 * Binds fragment_invitation_info, keeping its root LinearLayout, a Toolbar and two Buttons,
 * myInvitationsButton and inviteButton, in final fields. inflate produces the view tree and passes
 * it to bind. bind searches the tree for the three ids in order and constructs the binding only
 * after finding all three.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Binding for R.layout.fragment_invitation_info: a toolbar and two buttons.
 */
public final class FragmentInvitationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button myInvitationsButton;

  @NonNull
  public final Button inviteButton;

  private FragmentInvitationInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull Button myInvitationsButton, @NonNull Button inviteButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.myInvitationsButton = myInvitationsButton;
    this.inviteButton = inviteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only supplies layout params. Attaching happens below
    // if requested.
    View root = inflater.inflate(R.layout.fragment_invitation_info, parent, false);
    if (attachToParent) {
      // true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationInfoBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    // With both buttons absent, the break happens at myInvitationsButton, so that id is the one
    // reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.myInvitationsButton;
      Button myInvitationsButton = ViewBindings.findChildViewById(rootView, id);
      if (myInvitationsButton == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      Button inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new FragmentInvitationInfoBinding((LinearLayout) rootView, toolbar,
          myInvitationsButton, inviteButton);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
