/*
 * Gives typed access to the page_vote layout: a RecyclerView of answers and a question TextView
 * under a LinearLayout root. inflate creates the views and hands the root to bind. bind finds both
 * children or throws, naming the first one missing.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the two views of page_vote.xml. Each view is looked up once, when the binding is
 * built.
 */
public final class PageVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final TextView questionTextView;

  private PageVoteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView answersList,
      @NonNull TextView questionTextView) {
    this.rootView = rootView;
    this.answersList = answersList;
    this.questionTextView = questionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so that bind gets the LinearLayout itself.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageVoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // answersList is checked first, so when both children are missing the message names
      // answersList.
      id = R.id.answersList;
      RecyclerView answersList = ViewBindings.findChildViewById(rootView, id);
      if (answersList == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not this layout's LinearLayout root.
      return new PageVoteBinding((LinearLayout) rootView, answersList, questionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
