/*
 * Gives typed access to the fragment_vote layout: a toolbar, a questions ViewPager, a progress
 * label, previous and next buttons, a select-all checkbox and three LinearLayouts. inflate
 * inflates the root detached, optionally adds it to the parent, then hands it to bind. bind is
 * also public, so it can wrap a tree inflated elsewhere. No field changes after construction.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.brilalia.R;

/**
 * Holds the nine views of fragment_vote.xml. Each view is looked up once, when the binding is
 * built.
 */
public final class FragmentVoteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allSelectCheckBox;

  @NonNull
  public final LinearLayout apartmentsLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout placementsLayout;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final ViewPager questionsViewPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout votingLayout;

  /**
   * Private, so every instance passes through the null checks in bind. The argument order must
   * match the call at the end of bind.
   */
  private FragmentVoteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox allSelectCheckBox,
      @NonNull LinearLayout apartmentsLayout, @NonNull Button nextButton,
      @NonNull LinearLayout placementsLayout, @NonNull Button previousButton,
      @NonNull TextView progressTextView, @NonNull ViewPager questionsViewPager,
      @NonNull Toolbar toolbar, @NonNull LinearLayout votingLayout) {
    this.rootView = rootView;
    this.allSelectCheckBox = allSelectCheckBox;
    this.apartmentsLayout = apartmentsLayout;
    this.nextButton = nextButton;
    this.placementsLayout = placementsLayout;
    this.previousButton = previousButton;
    this.progressTextView = progressTextView;
    this.questionsViewPager = questionsViewPager;
    this.toolbar = toolbar;
    this.votingLayout = votingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Lookups go in alphabetical order of id name. For example, if only votingLayout is missing,
    // the first eight succeed, id ends as R.id.votingLayout, and the exception names that view.
    missingId: {
      id = R.id.allSelectCheckBox;
      CheckBox allSelectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allSelectCheckBox == null) {
        break missingId;
      }

      id = R.id.apartmentsLayout;
      LinearLayout apartmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (apartmentsLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.placementsLayout;
      LinearLayout placementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (placementsLayout == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.questionsViewPager;
      ViewPager questionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (questionsViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.votingLayout;
      LinearLayout votingLayout = ViewBindings.findChildViewById(rootView, id);
      if (votingLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentVoteBinding((LinearLayout) rootView, allSelectCheckBox, apartmentsLayout,
          nextButton, placementsLayout, previousButton, progressTextView, questionsViewPager,
          toolbar, votingLayout);
    }
    // Turns the id left by the failed lookup into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
