/*
 * Collects the twenty-one views of the fragment_comments layout into final typed fields. These
 * include author, date and description texts, an image list with its ScrollingPagerIndicator and a
 * Group, the comment list, the reply and input layouts with the edit text and send icon, and the
 * toolbar. inflate creates the tree and passes it to bind, which looks up each id beneath the root
 * in a fixed order. The binding is built only when all views are present; otherwise bind throws
 * with the resource name of the first id not found. getRoot returns the ConstraintLayout root.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentCommentsBinding implements ViewBinding {
  /**
   * Root of the whole tree. It is the view that bind received, kept private and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final TextView dateOfPublicationTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Typed as plain View, so bind accepts any view class under this id; the same holds for
   * dividerSecond.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references rather than drawing
   * anything itself. bind still requires it to be present.
   */
  @NonNull
  public final Group feedImagesGroup;

  @NonNull
  public final ScrollingPagerIndicator feedImagesIndicator;

  @NonNull
  public final RecyclerView feedImagesRecyclerView;

  /**
   * inputLayout and replyLayout are nested ConstraintLayouts, separate from the root one.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView likeTextView;

  @NonNull
  public final TextView repliedComment;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView send;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typeTextView;

  @NonNull
  public final TextView yourAnswer;

  /**
   * bind passes the views positionally in this parameter order. Reordering the parameters without
   * reordering that call would silently bind views to the wrong fields wherever the types match,
   * as with the many TextViews.
   */
  private FragmentCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorTextView, @NonNull ImageView avatarImageView,
      @NonNull ImageView close, @NonNull EditText commentEditText,
      @NonNull RecyclerView commentRecyclerView, @NonNull TextView dateOfPublicationTextView,
      @NonNull TextView descriptionTextView, @NonNull View dividerFirst,
      @NonNull View dividerSecond, @NonNull Group feedImagesGroup,
      @NonNull ScrollingPagerIndicator feedImagesIndicator,
      @NonNull RecyclerView feedImagesRecyclerView, @NonNull ConstraintLayout inputLayout,
      @NonNull TextView likeTextView, @NonNull TextView repliedComment,
      @NonNull ConstraintLayout replyLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageView send, @NonNull Toolbar toolbar, @NonNull TextView typeTextView,
      @NonNull TextView yourAnswer) {
    this.rootView = rootView;
    this.authorTextView = authorTextView;
    this.avatarImageView = avatarImageView;
    this.close = close;
    this.commentEditText = commentEditText;
    this.commentRecyclerView = commentRecyclerView;
    this.dateOfPublicationTextView = dateOfPublicationTextView;
    this.descriptionTextView = descriptionTextView;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.feedImagesGroup = feedImagesGroup;
    this.feedImagesIndicator = feedImagesIndicator;
    this.feedImagesRecyclerView = feedImagesRecyclerView;
    this.inputLayout = inputLayout;
    this.likeTextView = likeTextView;
    this.repliedComment = repliedComment;
    this.replyLayout = replyLayout;
    this.scrollView = scrollView;
    this.send = send;
    this.toolbar = toolbar;
    this.typeTextView = typeTextView;
    this.yourAnswer = yourAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. attachToRoot stays false, so the root is
    // added in the next step instead.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // Twenty-one lookups follow in this order. If close and send were both absent, the error
      // would name close, because it is checked first.
      id = R.id.authorTextView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.dateOfPublicationTextView;
      TextView dateOfPublicationTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfPublicationTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.dividerFirst;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.dividerSecond;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.feedImagesGroup;
      // findChildViewById matches by id only, so a Group under this id passes the null check just
      // like a drawn view.
      Group feedImagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedImagesGroup == null) {
        break missingId;
      }

      id = R.id.feedImagesIndicator;
      // The result is cast to the target type at this assignment. A view with this id but of
      // another type fails here with a ClassCastException, not at the null check.
      ScrollingPagerIndicator feedImagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (feedImagesIndicator == null) {
        break missingId;
      }

      id = R.id.feedImagesRecyclerView;
      RecyclerView feedImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.likeTextView;
      TextView likeTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTextView == null) {
        break missingId;
      }

      id = R.id.repliedComment;
      TextView repliedComment = ViewBindings.findChildViewById(rootView, id);
      if (repliedComment == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      id = R.id.yourAnswer;
      TextView yourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (yourAnswer == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. The root must also be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentCommentsBinding((ConstraintLayout) rootView, authorTextView, avatarImageView,
          close, commentEditText, commentRecyclerView, dateOfPublicationTextView, descriptionTextView,
          dividerFirst, dividerSecond, feedImagesGroup, feedImagesIndicator, feedImagesRecyclerView,
          inputLayout, likeTextView, repliedComment, replyLayout, scrollView, send, toolbar,
          typeTextView, yourAnswer);
    }
    // Reached only after a break. id then holds the failing id, whose resource name ends the
    // message, for instance one ending in id/yourAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
