/*
 * Binds fragment_invitation_list, holding the root LinearLayout, a Toolbar, the invitations
 * RecyclerView, an inviteButton and an emptyTextView. The inflate overloads build the tree and
 * pass it to bind. bind finds the four children in order and returns the binding, or throws and
 * names the first id it could not find. Nothing here decides whether the list or the empty text is
 * shown, because the binding only holds references.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Binding for R.layout.fragment_invitation_list: a toolbar, the list, its empty text and a button.
 */
public final class FragmentInvitationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView invitations;

  @NonNull
  public final Button inviteButton;

  /**
   * Bound whether or not the list has items, and this class sets no visibility on it.
   */
  @NonNull
  public final TextView emptyTextView;

  private FragmentInvitationListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView invitations, @NonNull Button inviteButton,
      @NonNull TextView emptyTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.invitations = invitations;
    this.inviteButton = inviteButton;
    this.emptyTextView = emptyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, but a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_invitation_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationListBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    // A null lookup breaks out here with id unchanged. For example, a missing inviteButton leaves
    // id at R.id.inviteButton and skips the emptyTextView lookup.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.invitations;
      RecyclerView invitations = ViewBindings.findChildViewById(rootView, id);
      if (invitations == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      Button inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentInvitationListBinding((LinearLayout) rootView, toolbar, invitations,
          inviteButton, emptyTextView);
    }
    // getResourceName maps the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
