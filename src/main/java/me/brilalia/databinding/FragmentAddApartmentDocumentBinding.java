/*
 * Inflates or binds the fragment_add_apartment_document layout and collects its thirteen required
 * child views into one immutable object, including the ConstraintLayout helpers documentsGroup and
 * line and a ScrollingPagerIndicator. inflate always delegates to bind, which resolves the ids one
 * after another. It builds the instance only when all thirteen resolve and otherwise throws,
 * naming the first missing id. Every public field is thus non-null and fixed for the object's
 * lifetime.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Final, with a private constructor, so bind is the single path that creates instances.
 */
public final class FragmentAddApartmentDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmationDescriptionTextView;

  @NonNull
  public final TextView confirmationTitleTextView;

  @NonNull
  public final ImageView documentExampleImageView;

  @NonNull
  public final FrameLayout documentExampleLayout;

  /**
   * A Group is a ConstraintLayout helper whose visibility applies to the views it references, yet
   * bind treats it as a required child like any widget.
   */
  @NonNull
  public final Group documentsGroup;

  @NonNull
  public final ScrollingPagerIndicator documentsIndicator;

  @NonNull
  public final RecyclerView documentsRecyclerView;

  /**
   * Guideline is a ConstraintLayout helper view that positions other children; it is bound by its
   * id like the widgets, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button uploadButton;

  /**
   * Takes the fourteen references in the same order as the fields, root first; nothing is
   * validated here because bind has already rejected any null.
   */
  private FragmentAddApartmentDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmationDescriptionTextView,
      @NonNull TextView confirmationTitleTextView, @NonNull ImageView documentExampleImageView,
      @NonNull FrameLayout documentExampleLayout, @NonNull Group documentsGroup,
      @NonNull ScrollingPagerIndicator documentsIndicator,
      @NonNull RecyclerView documentsRecyclerView, @NonNull Guideline line,
      @NonNull ProgressView progressView, @NonNull Button sendButton, @NonNull Button skipButton,
      @NonNull Toolbar toolbar, @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.confirmationDescriptionTextView = confirmationDescriptionTextView;
    this.confirmationTitleTextView = confirmationTitleTextView;
    this.documentExampleImageView = documentExampleImageView;
    this.documentExampleLayout = documentExampleLayout;
    this.documentsGroup = documentsGroup;
    this.documentsIndicator = documentsIndicator;
    this.documentsRecyclerView = documentsRecyclerView;
    this.line = line;
    this.progressView = progressView;
    this.sendButton = sendButton;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
    this.uploadButton = uploadButton;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can use constraint-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the result is detached, and its root lacks the
   * layout params a parent would supply.
   */
  @NonNull
  public static FragmentAddApartmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddApartmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment off lets the inflater build the root's layout params
    // from parent; the explicit addView below then decides attachment.
    View root = inflater.inflate(R.layout.fragment_add_apartment_document, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddApartmentDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // Lookups follow the field order; if both confirmationDescriptionTextView and uploadButton
      // are absent, the first check exits the block and only confirmationDescriptionTextView is
      // reported.
      id = R.id.confirmationDescriptionTextView;
      TextView confirmationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.confirmationTitleTextView;
      TextView confirmationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitleTextView == null) {
        break missingId;
      }

      id = R.id.documentExampleImageView;
      ImageView documentExampleImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentExampleImageView == null) {
        break missingId;
      }

      id = R.id.documentExampleLayout;
      FrameLayout documentExampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentExampleLayout == null) {
        break missingId;
      }

      id = R.id.documentsGroup;
      Group documentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (documentsGroup == null) {
        break missingId;
      }

      id = R.id.documentsIndicator;
      // The result of findChildViewById is cast to the declared type, so an id found on a view of
      // another class throws ClassCastException here rather than the missing-view exception.
      ScrollingPagerIndicator documentsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (documentsIndicator == null) {
        break missingId;
      }

      id = R.id.documentsRecyclerView;
      RecyclerView documentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new FragmentAddApartmentDocumentBinding((ConstraintLayout) rootView,
          confirmationDescriptionTextView, confirmationTitleTextView, documentExampleImageView,
          documentExampleLayout, documentsGroup, documentsIndicator, documentsRecyclerView, line,
          progressView, sendButton, skipButton, toolbar, uploadButton);
    }
    // getResourceName gives package, type and entry, e.g. a missing sendButton yields "Missing
    // required view with ID: me.brilalia:id/sendButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
