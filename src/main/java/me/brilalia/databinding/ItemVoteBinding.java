/*
 * Keeps direct references to the child views of the item_vote layout so callers can reach each one
 * without repeated lookups. Either inflate overload inflates that layout and hands its root to
 * bind, which looks up each of the twenty-one required children in a fixed order and only then
 * calls the private constructor. bind can also be called alone on a view inflated elsewhere.
 * Because every instance comes from bind, every public field is non-null, and a layout lacking one
 * of the IDs fails inside bind with a NullPointerException naming that ID, not later at first use.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemVoteBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to CardView. It stays private and is exposed
   * only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView background;

  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final CardView cardAuthorImage;

  @NonNull
  public final CardView cardCountdown;

  /**
   * Typed as plain View, unlike the other card fields, so callers get only View methods without a
   * cast.
   */
  @NonNull
  public final View cardCountdownView;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final CardView cardQuestionsCount;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final ImageView imageAddress;

  @NonNull
  public final ImageView imageAuthor;

  @NonNull
  public final ImageView imageQuestionsCount;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textAuthorName;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textCountdownMeasure;

  @NonNull
  public final TextView textCountdownValue;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textQuestionsCount;

  @NonNull
  public final TextView textStatus;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so
   * passing them in the wrong order would still compile and silently bind the wrong views; the
   * order in bind must match this list.
   */
  private ItemVoteBinding(@NonNull CardView rootView, @NonNull CardView background,
      @NonNull CardView cardAddress, @NonNull CardView cardAuthorImage,
      @NonNull CardView cardCountdown, @NonNull View cardCountdownView,
      @NonNull CardView cardInfo, @NonNull CardView cardQuestionsCount,
      @NonNull CardView cardStatus, @NonNull ImageView imageAddress,
      @NonNull ImageView imageAuthor, @NonNull ImageView imageQuestionsCount,
      @NonNull ImageView imageStatus, @NonNull TextView textAddress,
      @NonNull TextView textAuthorName, @NonNull TextView textCountdown,
      @NonNull TextView textCountdownMeasure, @NonNull TextView textCountdownValue,
      @NonNull TextView textDate, @NonNull TextView textDescription,
      @NonNull TextView textQuestionsCount, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.background = background;
    this.cardAddress = cardAddress;
    this.cardAuthorImage = cardAuthorImage;
    this.cardCountdown = cardCountdown;
    this.cardCountdownView = cardCountdownView;
    this.cardInfo = cardInfo;
    this.cardQuestionsCount = cardQuestionsCount;
    this.cardStatus = cardStatus;
    this.imageAddress = imageAddress;
    this.imageAuthor = imageAuthor;
    this.imageQuestionsCount = imageQuestionsCount;
    this.imageStatus = imageStatus;
    this.textAddress = textAddress;
    this.textAuthorName = textAuthorName;
    this.textCountdown = textCountdown;
    this.textCountdownMeasure = textCountdownMeasure;
    this.textCountdownValue = textCountdownValue;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textQuestionsCount = textQuestionsCount;
    this.textStatus = textStatus;
  }

  /**
   * Returns the view bind received, even when inflate has also added it to a parent.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. The inflater therefore builds no layout params
   * for the root from a container, and the root's own layout_ attributes have no parent type to be
   * read against.
   */
  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent, which is what bind needs. Passing parent still lets the inflater create layout
    // params for the root that match parent's type.
    View root = inflater.inflate(R.layout.item_vote, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source. rootView must be a CardView; the cast that enforces this runs
   * only after all lookups have succeeded, so a missing ID is reported before a wrong root type.
   */
  @NonNull
  public static ItemVoteBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    // Each step stores the ID before the lookup, so a null result leaves id naming the missing
    // view. The step order decides which ID is reported: with both textDate and textStatus
    // missing, the message names textDate, because its check comes first.
    missingId: {
      id = R.id.background;
      CardView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardAddress;
      CardView cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.cardAuthorImage;
      CardView cardAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorImage == null) {
        break missingId;
      }

      id = R.id.cardCountdown;
      CardView cardCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdown == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any type with this ID passes the check.
      id = R.id.cardCountdownView;
      View cardCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownView == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      CardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.cardQuestionsCount;
      CardView cardQuestionsCount = ViewBindings.findChildViewById(rootView, id);
      if (cardQuestionsCount == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.imageAddress;
      // The generic lookup is assigned to an ImageView, so a view of another type with this ID
      // throws ClassCastException here instead of breaking out.
      ImageView imageAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageAddress == null) {
        break missingId;
      }

      id = R.id.imageAuthor;
      ImageView imageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthor == null) {
        break missingId;
      }

      id = R.id.imageQuestionsCount;
      ImageView imageQuestionsCount = ViewBindings.findChildViewById(rootView, id);
      if (imageQuestionsCount == null) {
        break missingId;
      }

      id = R.id.imageStatus;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textAuthorName;
      TextView textAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textAuthorName == null) {
        break missingId;
      }

      id = R.id.textCountdown;
      TextView textCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      id = R.id.textCountdownMeasure;
      TextView textCountdownMeasure = ViewBindings.findChildViewById(rootView, id);
      if (textCountdownMeasure == null) {
        break missingId;
      }

      id = R.id.textCountdownValue;
      TextView textCountdownValue = ViewBindings.findChildViewById(rootView, id);
      if (textCountdownValue == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textQuestionsCount;
      TextView textQuestionsCount = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionsCount == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views; the arguments follow the
      // constructor's parameter order.
      return new ItemVoteBinding((CardView) rootView, background, cardAddress, cardAuthorImage,
          cardCountdown, cardCountdownView, cardInfo, cardQuestionsCount, cardStatus, imageAddress,
          imageAuthor, imageQuestionsCount, imageStatus, textAddress, textAuthorName, textCountdown,
          textCountdownMeasure, textCountdownValue, textDate, textDescription, textQuestionsCount,
          textStatus);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
