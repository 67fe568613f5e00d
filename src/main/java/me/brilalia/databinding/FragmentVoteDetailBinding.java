/*
 * Gives typed access to the fragment_vote_detail layout: a toolbar, an action button, and text
 * views for theme, description, address, publisher and the published and expiration dates. A
 * caller inflates through one of the two overloads or calls bind on an existing tree. Either way,
 * bind resolves every child once and the private constructor freezes them into final fields, so
 * later reads cost no tree search.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the eight views of fragment_vote_detail.xml. Each view is looked up once, when the binding is
 * built.
 */
public final class FragmentVoteDetailBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot. This is the view to return from a fragment's view
   * creation or to add to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView expirationDateTextView;

  @NonNull
  public final TextView publishedByTextView;

  @NonNull
  public final TextView publishedDateTextView;

  @NonNull
  public final TextView themeTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind refuses to build one with any
   * view missing.
   */
  private FragmentVoteDetailBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView addressTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView expirationDateTextView, @NonNull TextView publishedByTextView,
      @NonNull TextView publishedDateTextView, @NonNull TextView themeTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addressTextView = addressTextView;
    this.descriptionTextView = descriptionTextView;
    this.expirationDateTextView = expirationDateTextView;
    this.publishedByTextView = publishedByTextView;
    this.publishedDateTextView = publishedDateTextView;
    this.themeTextView = themeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout params; false keeps the tree
    // detached until the optional addView.
    View root = inflater.inflate(R.layout.fragment_vote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Lookups go actionButton through toolbar, and the first null ends the block. For example,
    // with both dates missing, id stops at R.id.expirationDateTextView, so only that name appears
    // in the message.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expirationDateTextView;
      TextView expirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTextView == null) {
        break missingId;
      }

      id = R.id.publishedByTextView;
      TextView publishedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (publishedByTextView == null) {
        break missingId;
      }

      id = R.id.publishedDateTextView;
      TextView publishedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (publishedDateTextView == null) {
        break missingId;
      }

      id = R.id.themeTextView;
      TextView themeTextView = ViewBindings.findChildViewById(rootView, id);
      if (themeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentVoteDetailBinding((LinearLayout) rootView, actionButton, addressTextView,
          descriptionTextView, expirationDateTextView, publishedByTextView, publishedDateTextView,
          themeTextView, toolbar);
    }
    // The message shows the resource name of the first missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
