/*
 * Wraps the inflated dashboard layout in one object holding typed references to its root
 * LinearLayout and 34 child views, so callers reach each view through a field instead of repeated
 * lookups. Both inflate overloads inflate R.layout.fragment_dashboard and pass the tree to bind,
 * which can also be called directly on a tree inflated elsewhere. bind looks up every child by id
 * in a fixed order and builds the binding only when all are present. The first absent id ends the
 * search and is reported in a NullPointerException, and once built the binding's fields never
 * change.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import me.brilalia.R;

/**
 * Instances come only from the static bind method, directly or through inflate, because the
 * constructor is private; every instance is therefore backed by a tree in which each required id
 * was found.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the passed root to that type; getRoot hands out this
   * same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to the view bind found under the id of the same name; the declared
   * type must match the layout element, since a mismatch surfaces as a ClassCastException inside
   * bind.
   */
  @NonNull
  public final FrameLayout dashboardAll;

  @NonNull
  public final TextView dashboardAllText;

  @NonNull
  public final TextView dashboardAllTitle;

  @NonNull
  public final TextView dashboardAuthor;

  @NonNull
  public final TextView dashboardAuthorLabel;

  @NonNull
  public final TextView dashboardDateOfEnd;

  @NonNull
  public final TextView dashboardDateOfEndLabel;

  @NonNull
  public final TextView dashboardDateOfPublication;

  @NonNull
  public final TextView dashboardDateOfPublicationLabel;

  @NonNull
  public final FrameLayout dashboardNoVoted;

  @NonNull
  public final TextView dashboardNoVotedText;

  @NonNull
  public final TextView dashboardNoVotedTitle;

  @NonNull
  public final FrameLayout dashboardNoVoter;

  @NonNull
  public final TextView dashboardNoVoterText;

  @NonNull
  public final TextView dashboardNoVoterTitle;

  @NonNull
  public final TextView dashboardTimeProgress;

  @NonNull
  public final ProgressBar dashboardTimeProgressBar;

  @NonNull
  public final TextView dashboardTimeProgressLabel;

  @NonNull
  public final TextView dashboardTitle;

  @NonNull
  public final FrameLayout dashboardVoted;

  @NonNull
  public final LinearLayout dashboardVotedOnPaper;

  @NonNull
  public final TextView dashboardVotedOnPaperText;

  @NonNull
  public final TextView dashboardVotedOnPaperTitle;

  @NonNull
  public final TextView dashboardVotedText;

  @NonNull
  public final TextView dashboardVotedTitle;

  @NonNull
  public final TextView dashboardVotingProgress;

  @NonNull
  public final ProgressBar dashboardVotingProgressBar;

  @NonNull
  public final TextView dashboardVotingProgressLabel;

  @NonNull
  public final LinearLayout dashboardVotingRejected;

  @NonNull
  public final TextView dashboardVotingRejectedText;

  @NonNull
  public final TextView dashboardVotingRejectedTitle;

  @NonNull
  public final RecyclerView objectsRecyclerView;

  @NonNull
  public final TabLayout placementType;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root plus one argument per field, in the order bind passes them; it checks nothing
   * itself and relies on bind having rejected every null.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dashboardAll, @NonNull TextView dashboardAllText,
      @NonNull TextView dashboardAllTitle, @NonNull TextView dashboardAuthor,
      @NonNull TextView dashboardAuthorLabel, @NonNull TextView dashboardDateOfEnd,
      @NonNull TextView dashboardDateOfEndLabel, @NonNull TextView dashboardDateOfPublication,
      @NonNull TextView dashboardDateOfPublicationLabel, @NonNull FrameLayout dashboardNoVoted,
      @NonNull TextView dashboardNoVotedText, @NonNull TextView dashboardNoVotedTitle,
      @NonNull FrameLayout dashboardNoVoter, @NonNull TextView dashboardNoVoterText,
      @NonNull TextView dashboardNoVoterTitle, @NonNull TextView dashboardTimeProgress,
      @NonNull ProgressBar dashboardTimeProgressBar,
      @NonNull TextView dashboardTimeProgressLabel, @NonNull TextView dashboardTitle,
      @NonNull FrameLayout dashboardVoted, @NonNull LinearLayout dashboardVotedOnPaper,
      @NonNull TextView dashboardVotedOnPaperText, @NonNull TextView dashboardVotedOnPaperTitle,
      @NonNull TextView dashboardVotedText, @NonNull TextView dashboardVotedTitle,
      @NonNull TextView dashboardVotingProgress, @NonNull ProgressBar dashboardVotingProgressBar,
      @NonNull TextView dashboardVotingProgressLabel,
      @NonNull LinearLayout dashboardVotingRejected,
      @NonNull TextView dashboardVotingRejectedText,
      @NonNull TextView dashboardVotingRejectedTitle,
      @NonNull RecyclerView objectsRecyclerView, @NonNull TabLayout placementType,
      @NonNull Toolbar toolbar) {
    // All fields are final, so a binding cannot be re-pointed at another tree; a new view tree
    // needs a new binding from bind.
    this.rootView = rootView;
    this.dashboardAll = dashboardAll;
    this.dashboardAllText = dashboardAllText;
    this.dashboardAllTitle = dashboardAllTitle;
    this.dashboardAuthor = dashboardAuthor;
    this.dashboardAuthorLabel = dashboardAuthorLabel;
    this.dashboardDateOfEnd = dashboardDateOfEnd;
    this.dashboardDateOfEndLabel = dashboardDateOfEndLabel;
    this.dashboardDateOfPublication = dashboardDateOfPublication;
    this.dashboardDateOfPublicationLabel = dashboardDateOfPublicationLabel;
    this.dashboardNoVoted = dashboardNoVoted;
    this.dashboardNoVotedText = dashboardNoVotedText;
    this.dashboardNoVotedTitle = dashboardNoVotedTitle;
    this.dashboardNoVoter = dashboardNoVoter;
    this.dashboardNoVoterText = dashboardNoVoterText;
    this.dashboardNoVoterTitle = dashboardNoVoterTitle;
    this.dashboardTimeProgress = dashboardTimeProgress;
    this.dashboardTimeProgressBar = dashboardTimeProgressBar;
    this.dashboardTimeProgressLabel = dashboardTimeProgressLabel;
    this.dashboardTitle = dashboardTitle;
    this.dashboardVoted = dashboardVoted;
    this.dashboardVotedOnPaper = dashboardVotedOnPaper;
    this.dashboardVotedOnPaperText = dashboardVotedOnPaperText;
    this.dashboardVotedOnPaperTitle = dashboardVotedOnPaperTitle;
    this.dashboardVotedText = dashboardVotedText;
    this.dashboardVotedTitle = dashboardVotedTitle;
    this.dashboardVotingProgress = dashboardVotingProgress;
    this.dashboardVotingProgressBar = dashboardVotingProgressBar;
    this.dashboardVotingProgressLabel = dashboardVotingProgressLabel;
    this.dashboardVotingRejected = dashboardVotingRejected;
    this.dashboardVotingRejectedText = dashboardVotingRejectedText;
    this.dashboardVotingRejectedTitle = dashboardVotingRejectedTitle;
    this.objectsRecyclerView = objectsRecyclerView;
    this.placementType = placementType;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater does not apply
   * the root's parent-dependent layout attributes.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent is dereferenced, so it must be non-null then; with a
   * parent but false, the parent only supplies layout params and the view stays detached.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, because LayoutInflater.inflate returns the parent when it
    // attaches, while bind needs the layout's own root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // The view is added before bind runs, so if a required id is missing, bind throws after the
    // view has already joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry these ids. Ids are checked one at a time in field
   * order, so the error names only the first missing one even when several are absent.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Labeled block used as a forward jump: success returns from inside it, and any break skips to
    // the error path after it.
    missingId: {
      // id is set before each lookup, so on a break it is always the id just searched. For
      // example, if dashboardAll and dashboardAuthor are both absent, the break happens here with
      // id equal to R.id.dashboardAll.
      id = R.id.dashboardAll;
      // findChildViewById searches rootView's descendants and returns null when none carries the
      // id. The generic result is cast to the local's type, so a view of another class throws
      // ClassCastException instead of breaking.
      FrameLayout dashboardAll = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAll == null) {
        break missingId;
      }

      id = R.id.dashboardAllText;
      TextView dashboardAllText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAllText == null) {
        break missingId;
      }

      id = R.id.dashboardAllTitle;
      TextView dashboardAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAllTitle == null) {
        break missingId;
      }

      id = R.id.dashboardAuthor;
      TextView dashboardAuthor = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAuthor == null) {
        break missingId;
      }

      id = R.id.dashboardAuthorLabel;
      TextView dashboardAuthorLabel = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAuthorLabel == null) {
        break missingId;
      }

      id = R.id.dashboardDateOfEnd;
      TextView dashboardDateOfEnd = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDateOfEnd == null) {
        break missingId;
      }

      id = R.id.dashboardDateOfEndLabel;
      TextView dashboardDateOfEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDateOfEndLabel == null) {
        break missingId;
      }

      id = R.id.dashboardDateOfPublication;
      TextView dashboardDateOfPublication = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDateOfPublication == null) {
        break missingId;
      }

      id = R.id.dashboardDateOfPublicationLabel;
      TextView dashboardDateOfPublicationLabel = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDateOfPublicationLabel == null) {
        break missingId;
      }

      id = R.id.dashboardNoVoted;
      FrameLayout dashboardNoVoted = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNoVoted == null) {
        break missingId;
      }

      id = R.id.dashboardNoVotedText;
      TextView dashboardNoVotedText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNoVotedText == null) {
        break missingId;
      }

      id = R.id.dashboardNoVotedTitle;
      TextView dashboardNoVotedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNoVotedTitle == null) {
        break missingId;
      }

      id = R.id.dashboardNoVoter;
      FrameLayout dashboardNoVoter = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNoVoter == null) {
        break missingId;
      }

      id = R.id.dashboardNoVoterText;
      TextView dashboardNoVoterText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNoVoterText == null) {
        break missingId;
      }

      id = R.id.dashboardNoVoterTitle;
      TextView dashboardNoVoterTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNoVoterTitle == null) {
        break missingId;
      }

      id = R.id.dashboardTimeProgress;
      TextView dashboardTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTimeProgress == null) {
        break missingId;
      }

      id = R.id.dashboardTimeProgressBar;
      ProgressBar dashboardTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTimeProgressBar == null) {
        break missingId;
      }

      id = R.id.dashboardTimeProgressLabel;
      TextView dashboardTimeProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTimeProgressLabel == null) {
        break missingId;
      }

      id = R.id.dashboardTitle;
      TextView dashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTitle == null) {
        break missingId;
      }

      id = R.id.dashboardVoted;
      FrameLayout dashboardVoted = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVoted == null) {
        break missingId;
      }

      id = R.id.dashboardVotedOnPaper;
      LinearLayout dashboardVotedOnPaper = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVotedOnPaper == null) {
        break missingId;
      }

      id = R.id.dashboardVotedOnPaperText;
      TextView dashboardVotedOnPaperText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVotedOnPaperText == null) {
        break missingId;
      }

      id = R.id.dashboardVotedOnPaperTitle;
      TextView dashboardVotedOnPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVotedOnPaperTitle == null) {
        break missingId;
      }

      id = R.id.dashboardVotedText;
      TextView dashboardVotedText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVotedText == null) {
        break missingId;
      }

      id = R.id.dashboardVotedTitle;
      TextView dashboardVotedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVotedTitle == null) {
        break missingId;
      }

      id = R.id.dashboardVotingProgress;
      TextView dashboardVotingProgress = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVotingProgress == null) {
        break missingId;
      }

      id = R.id.dashboardVotingProgressBar;
      ProgressBar dashboardVotingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVotingProgressBar == null) {
        break missingId;
      }

      id = R.id.dashboardVotingProgressLabel;
      TextView dashboardVotingProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVotingProgressLabel == null) {
        break missingId;
      }

      id = R.id.dashboardVotingRejected;
      LinearLayout dashboardVotingRejected = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVotingRejected == null) {
        break missingId;
      }

      id = R.id.dashboardVotingRejectedText;
      TextView dashboardVotingRejectedText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVotingRejectedText == null) {
        break missingId;
      }

      id = R.id.dashboardVotingRejectedTitle;
      TextView dashboardVotingRejectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVotingRejectedTitle == null) {
        break missingId;
      }

      // This order, not the order in the layout file, decides which missing id gets reported
      // first.
      id = R.id.objectsRecyclerView;
      RecyclerView objectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (objectsRecyclerView == null) {
        break missingId;
      }

      id = R.id.placementType;
      TabLayout placementType = ViewBindings.findChildViewById(rootView, id);
      if (placementType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The LinearLayout cast is the only type check on
      // the root. Argument order must match the constructor exactly, since many neighbouring
      // parameters share the TextView type and a swap would still compile.
      return new FragmentDashboardBinding((LinearLayout) rootView, dashboardAll, dashboardAllText,
          dashboardAllTitle, dashboardAuthor, dashboardAuthorLabel, dashboardDateOfEnd,
          dashboardDateOfEndLabel, dashboardDateOfPublication, dashboardDateOfPublicationLabel,
          dashboardNoVoted, dashboardNoVotedText, dashboardNoVotedTitle, dashboardNoVoter,
          dashboardNoVoterText, dashboardNoVoterTitle, dashboardTimeProgress,
          dashboardTimeProgressBar, dashboardTimeProgressLabel, dashboardTitle, dashboardVoted,
          dashboardVotedOnPaper, dashboardVotedOnPaperText, dashboardVotedOnPaperTitle,
          dashboardVotedText, dashboardVotedTitle, dashboardVotingProgress,
          dashboardVotingProgressBar, dashboardVotingProgressLabel, dashboardVotingRejected,
          dashboardVotingRejectedText, dashboardVotingRejectedTitle, objectsRecyclerView,
          placementType, toolbar);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, e.g. ending in
    // id/dashboardTitle when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
