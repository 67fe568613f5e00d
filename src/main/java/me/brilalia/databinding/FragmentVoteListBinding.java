/*
 * Gives typed access to the fragment_vote_list layout: a toolbar, a SwipeRefreshLayout and a
 * RecyclerView for the vote list. The inflate overloads produce the view tree and pass it to bind,
 * which looks up the three children once and hands them to the private constructor. The binding
 * adds no behaviour beyond holding these references.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the three views of fragment_vote_list.xml. Each view is looked up once, when the binding is
 * built.
 */
public final class FragmentVoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView voteListRecyclerView;

  private FragmentVoteListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull RecyclerView voteListRecyclerView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.voteListRecyclerView = voteListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the root detached while still using parent for layout params. A true attachToParent
    // with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.fragment_vote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // The order is swipeRefreshLayout, toolbar, voteListRecyclerView. If the toolbar is absent,
    // the block exits with id set to R.id.toolbar and the recycler is never looked up.
    missingId: {
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voteListRecyclerView;
      RecyclerView voteListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (voteListRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentVoteListBinding((LinearLayout) rootView, swipeRefreshLayout, toolbar,
          voteListRecyclerView);
    }
    // Resolves the id of the failed lookup to its resource name so the thrown message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
