/*
 * Gives typed access to the seven child views of the item_comment layout under a ConstraintLayout
 * root. inflate creates the tree and hands it to bind. bind resolves each child in a fixed order
 * and creates the binding only after all seven are found. When any is missing it stops at that one
 * and throws NullPointerException naming its ID. The binding keeps the views but no other state.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView dateOfPublicationTextView;

  @NonNull
  public final TextView likeTextView;

  /**
   * Bound as an ImageView despite the button name. Any click handling has to be attached by the
   * caller to this ImageView.
   */
  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView replyTextView;

  /**
   * Parameters follow the fields in alphabetical order of their IDs, and bind passes the views in
   * that same order. Reordering parameters here needs the same change in bind's call, or
   * same-typed views such as the TextViews would be silently swapped.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorTextView,
      @NonNull ImageView avatarImageView, @NonNull TextView commentTextView,
      @NonNull TextView dateOfPublicationTextView, @NonNull TextView likeTextView,
      @NonNull ImageView moreButton, @NonNull TextView replyTextView) {
    this.rootView = rootView;
    this.authorTextView = authorTextView;
    this.avatarImageView = avatarImageView;
    this.commentTextView = commentTextView;
    this.dateOfPublicationTextView = dateOfPublicationTextView;
    this.likeTextView = likeTextView;
    this.moreButton = moreButton;
    this.replyTextView = replyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in order: authorTextView, avatarImageView, commentTextView,
    // dateOfPublicationTextView, likeTextView, moreButton, replyTextView. If likeTextView and
    // replyTextView are both absent, only likeTextView is reported, because the first break ends
    // the search.
    missingId: {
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

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dateOfPublicationTextView;
      TextView dateOfPublicationTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfPublicationTextView == null) {
        break missingId;
      }

      id = R.id.likeTextView;
      TextView likeTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTextView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.replyTextView;
      TextView replyTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyTextView == null) {
        break missingId;
      }

      return new ItemCommentBinding((ConstraintLayout) rootView, authorTextView, avatarImageView,
          commentTextView, dateOfPublicationTextView, likeTextView, moreButton, replyTextView);
    }
    // id holds the ID of the lookup that returned null; getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
