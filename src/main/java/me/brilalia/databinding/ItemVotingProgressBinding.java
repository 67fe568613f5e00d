/*
 * Keeps references to the six required children of the item_voting_progress layout. Both inflate
 * overloads funnel into bind, which finds the children in order, stops at the first missing ID,
 * and only then builds an instance. The root must be a ConstraintLayout, and this is checked by a
 * cast only after every lookup has succeeded.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemVotingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView questionsAmountTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView votingProgress;

  /**
   * The only child here typed as ProgressBar; all the other children are TextViews.
   */
  @NonNull
  public final ProgressBar votingProgressBar;

  @NonNull
  public final TextView votingProgressLabel;

  /**
   * Private, so each instance comes from bind with all six references non-null. Five parameters
   * are TextViews, so swapping two of them would compile without error.
   */
  private ItemVotingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView questionsAmountTextView,
      @NonNull TextView titleTextView, @NonNull TextView votingProgress,
      @NonNull ProgressBar votingProgressBar, @NonNull TextView votingProgressLabel) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.questionsAmountTextView = questionsAmountTextView;
    this.titleTextView = titleTextView;
    this.votingProgress = votingProgress;
    this.votingProgressBar = votingProgressBar;
    this.votingProgressLabel = votingProgressLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVotingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVotingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root; attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.item_voting_progress, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVotingProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    // If dateTextView and votingProgressLabel are both missing, only dateTextView is reported,
    // because its lookup runs first.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.questionsAmountTextView;
      TextView questionsAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionsAmountTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.votingProgress;
      TextView votingProgress = ViewBindings.findChildViewById(rootView, id);
      if (votingProgress == null) {
        break missingId;
      }

      id = R.id.votingProgressBar;
      // Assigning the generic result to ProgressBar means a view of another type with this ID
      // throws ClassCastException here instead of breaking out.
      ProgressBar votingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (votingProgressBar == null) {
        break missingId;
      }

      id = R.id.votingProgressLabel;
      TextView votingProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (votingProgressLabel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemVotingProgressBinding((ConstraintLayout) rootView, dateTextView,
          questionsAmountTextView, titleTextView, votingProgress, votingProgressBar,
          votingProgressLabel);
    }
    // The numeric ID is converted back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
