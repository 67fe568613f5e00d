/*
 * Gives typed access to the views of the fragment_voting_progress layout: a LinearLayout root
 * holding two LinearLayout panels, a Toolbar and a RecyclerView. A caller either uses inflate,
 * which builds the view tree and passes it to bind, or calls bind on a tree it already has. bind
 * looks up every child by ID before it creates an instance, so each public field is non-null once
 * an instance exists. No state is shared between instances.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentVotingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noActiveVotingLayout;

  @NonNull
  public final LinearLayout notOrganizerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView votingListRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentVotingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noActiveVotingLayout, @NonNull LinearLayout notOrganizerLayout,
      @NonNull Toolbar toolbar, @NonNull RecyclerView votingListRecyclerView) {
    this.rootView = rootView;
    this.noActiveVotingLayout = noActiveVotingLayout;
    this.notOrganizerLayout = notOrganizerLayout;
    this.toolbar = toolbar;
    this.votingListRecyclerView = votingListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVotingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVotingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done in the next step, so calling this with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_voting_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVotingProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so when a lookup returns null and breaks out of the
    // labeled block, id still holds that view's ID. For example, if toolbar is absent but both
    // panels are found, the message names R.id.toolbar.
    missingId: {
      id = R.id.noActiveVotingLayout;
      LinearLayout noActiveVotingLayout = ViewBindings.findChildViewById(rootView, id);
      if (noActiveVotingLayout == null) {
        break missingId;
      }

      id = R.id.notOrganizerLayout;
      LinearLayout notOrganizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (notOrganizerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.votingListRecyclerView;
      RecyclerView votingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (votingListRecyclerView == null) {
        break missingId;
      }

      return new FragmentVotingProgressBinding((LinearLayout) rootView, noActiveVotingLayout,
          notOrganizerLayout, toolbar, votingListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
