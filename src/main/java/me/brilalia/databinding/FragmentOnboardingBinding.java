/*
 * Inflates the onboarding layout and gathers four of its child views into one immutable object, so
 * callers use typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * can also wrap a view hierarchy inflated elsewhere. bind finds each required view in a fixed
 * order. It then either builds the object through the private constructor or throws, naming the
 * first view it could not find.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Holds the views of fragment_onboarding: the page list, its indicator and the two buttons.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final RecyclerView pagesRecyclerView;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button startButton;

  private FragmentOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull RecyclerView pagesRecyclerView,
      @NonNull Button skipButton, @NonNull Button startButton) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pagesRecyclerView = pagesRecyclerView;
    this.skipButton = skipButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, not parent; parent is
    // still passed so that root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // If indicator is found but pagesRecyclerView is not, the break leaves id at
    // R.id.pagesRecyclerView, the message names that view, and the two buttons are never looked
    // up.
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pagesRecyclerView;
      RecyclerView pagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((LinearLayout) rootView, indicator, pagesRecyclerView, skipButton, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
