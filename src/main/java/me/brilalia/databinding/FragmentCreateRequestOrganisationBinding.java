/*
 * Gives callers the contact and name fields, send button and appcompat Toolbar of
 * R.layout.fragment_create_request_organisation as typed fields. inflate creates the view tree and
 * passes its root to bind. bind resolves the four ids in order and returns a binding only when
 * every one is found; otherwise it throws with the first id not found.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of R.layout.fragment_create_request_organisation. All four child references are resolved in bind and are never null once an instance exists.
 */
@SuppressWarnings("all")
public final class FragmentCreateRequestOrganisationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText contactEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, once all four views were found, so none of the final fields is ever
   * null.
   */
  private FragmentCreateRequestOrganisationBinding(@NonNull ConstraintLayout rootView, @NonNull EditText contactEditText, @NonNull EditText nameEditText, @NonNull Button sendButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contactEditText = contactEditText;
    this.nameEditText = nameEditText;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRequestOrganisationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRequestOrganisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than in the inflater; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_create_request_organisation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRequestOrganisationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null exits the block with id naming that view.
    missingId: {
      id = R.id.contactEditText;
      EditText contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      // contactEditText and nameEditText share a type, so if their ids were swapped in the layout
      // bind would still succeed, with each field pointing at the other view.
      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout holds only for this layout's own root; any other root throws
      // ClassCastException here.
      return new FragmentCreateRequestOrganisationBinding((ConstraintLayout) rootView, contactEditText, nameEditText, sendButton, toolbar);
    }
    // Example: if nameEditText is absent, contactEditText has already been found, but the message
    // ends in id/nameEditText and the last two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
