/*
 * Holds references to the request chat layout: a ConstraintLayout root and twenty-one required
 * child views, among them the message list and input, the send, photo and audio buttons, a pinned
 * message block, a progress view, a toolbar and several action buttons. Callers get an instance
 * only through inflate or bind. Inflate builds the view tree from the layout and passes its root
 * to bind. Bind then looks up every child by id in a fixed order. Each child is exposed as a final
 * public field, so callers read views directly instead of repeating id lookups.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

public final class FragmentRequestChatBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it with the ConstraintLayout
   * type the layout's root must have.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final Button assignExecutorButton;

  @NonNull
  public final ImageView audioButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final FloatingActionButton newMessageFab;

  @NonNull
  public final ImageView photoButton;

  @NonNull
  public final ImageView pinnedImageView;

  @NonNull
  public final ConstraintLayout pinnedMessageLayout;

  @NonNull
  public final TextView pinnedMessageTextView;

  @NonNull
  public final TextView pinnedTitleTextView;

  /**
   * A ProgressView from this app's own views package, looked up the same way as the platform
   * widgets.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Button reassignExecutorButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button retakeToWorkButton;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final Button takeToWorkButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind after all children have been found; it only stores
   * references and does no checks of its own.
   */
  private FragmentRequestChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull Button assignExecutorButton,
      @NonNull ImageView audioButton, @NonNull Button cancelButton,
      @NonNull Button completeButton, @NonNull EditText messageEditText,
      @NonNull RecyclerView messagesRecyclerView, @NonNull FloatingActionButton newMessageFab,
      @NonNull ImageView photoButton, @NonNull ImageView pinnedImageView,
      @NonNull ConstraintLayout pinnedMessageLayout, @NonNull TextView pinnedMessageTextView,
      @NonNull TextView pinnedTitleTextView, @NonNull ProgressView progressView,
      @NonNull Button reassignExecutorButton, @NonNull Button rejectButton,
      @NonNull Button retakeToWorkButton, @NonNull ImageView sendButton,
      @NonNull LinearLayout sendLayout, @NonNull Button takeToWorkButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.assignExecutorButton = assignExecutorButton;
    this.audioButton = audioButton;
    this.cancelButton = cancelButton;
    this.completeButton = completeButton;
    this.messageEditText = messageEditText;
    this.messagesRecyclerView = messagesRecyclerView;
    this.newMessageFab = newMessageFab;
    this.photoButton = photoButton;
    this.pinnedImageView = pinnedImageView;
    this.pinnedMessageLayout = pinnedMessageLayout;
    this.pinnedMessageTextView = pinnedMessageTextView;
    this.pinnedTitleTextView = pinnedTitleTextView;
    this.progressView = progressView;
    this.reassignExecutorButton = reassignExecutorButton;
    this.rejectButton = rejectButton;
    this.retakeToWorkButton = retakeToWorkButton;
    this.sendButton = sendButton;
    this.sendLayout = sendLayout;
    this.takeToWorkButton = takeToWorkButton;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout; this is the view a caller adds to
   * its container or returns as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a tree with no parent and does not attach it; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentRequestChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent; passing parent
    // still lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.fragment_request_chat, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so callers
      // attaching must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds this layout's ids, including one inflated elsewhere; the
   * root itself must be a ConstraintLayout, or the final cast fails.
   */
  @NonNull
  public static FragmentRequestChatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookups run in alphabetical order of id, and that order decides what is reported: if
    // both audioButton and toolbar are absent, the message names audioButton because its check
    // breaks out first.
    missingId: {
      id = R.id.actionsLayout;
      // findChildViewById returns null instead of throwing when no view has the id, and every
      // check below relies on that.
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.assignExecutorButton;
      Button assignExecutorButton = ViewBindings.findChildViewById(rootView, id);
      if (assignExecutorButton == null) {
        break missingId;
      }

      id = R.id.audioButton;
      ImageView audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.completeButton;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messagesRecyclerView;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.newMessageFab;
      FloatingActionButton newMessageFab = ViewBindings.findChildViewById(rootView, id);
      if (newMessageFab == null) {
        break missingId;
      }

      id = R.id.photoButton;
      ImageView photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.pinnedImageView;
      ImageView pinnedImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinnedImageView == null) {
        break missingId;
      }

      id = R.id.pinnedMessageLayout;
      ConstraintLayout pinnedMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageLayout == null) {
        break missingId;
      }

      id = R.id.pinnedMessageTextView;
      TextView pinnedMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageTextView == null) {
        break missingId;
      }

      id = R.id.pinnedTitleTextView;
      TextView pinnedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinnedTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reassignExecutorButton;
      Button reassignExecutorButton = ViewBindings.findChildViewById(rootView, id);
      if (reassignExecutorButton == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.retakeToWorkButton;
      Button retakeToWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeToWorkButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.takeToWorkButton;
      Button takeToWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (takeToWorkButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned a view, so no constructor argument can
      // be null here.
      return new FragmentRequestChatBinding((ConstraintLayout) rootView, actionsLayout,
          assignExecutorButton, audioButton, cancelButton, completeButton, messageEditText,
          messagesRecyclerView, newMessageFab, photoButton, pinnedImageView, pinnedMessageLayout,
          pinnedMessageTextView, pinnedTitleTextView, progressView, reassignExecutorButton,
          rejectButton, retakeToWorkButton, sendButton, sendLayout, takeToWorkButton, toolbar);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception means the layout and this class disagree, for example after an id is renamed
    // or removed in the layout resource but not here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
