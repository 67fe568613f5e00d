/*
 * Gives typed access to the item_erc_status layout: one account number, date, description, email,
 * request and status text, plus a download image. inflate creates the view tree and hands its root
 * to bind. bind looks up the seven children in a fixed order and builds the binding only when all
 * are present; otherwise it throws, naming the first absent id. Each field is set once in the
 * private constructor. getRoot returns the same LinearLayout that bind received, which is the view
 * to place on screen.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the views of R.layout.item_erc_status. All seven child references are resolved in bind and are never null once an instance exists.
 */
@SuppressWarnings("all")
public final class ItemErcStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ImageView ercDownloadImageView;

  @NonNull
  public final TextView ercRequestTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Reachable only from bind, so every field below is non-null and is never reassigned.
   */
  private ItemErcStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNumberTextView, @NonNull TextView dateTextView, @NonNull TextView descriptionTextView, @NonNull TextView emailTextView, @NonNull ImageView ercDownloadImageView, @NonNull TextView ercRequestTextView, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.accountNumberTextView = accountNumberTextView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.emailTextView = emailTextView;
    this.ercDownloadImageView = ercDownloadImageView;
    this.ercRequestTextView = ercRequestTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object on every call, namely the root passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemErcStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErcStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the LinearLayout root that bind
    // casts. A non-null parent still supplies its layout params. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_erc_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErcStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null exits the block with id naming that view.
    missingId: {
      // If a view with this id exists but is not a TextView, the assignment throws
      // ClassCastException, because the generic result is cast to the local's type.
      id = R.id.accountNumberTextView;
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.ercDownloadImageView;
      ImageView ercDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (ercDownloadImageView == null) {
        break missingId;
      }

      id = R.id.ercRequestTextView;
      TextView ercRequestTextView = ViewBindings.findChildViewById(rootView, id);
      if (ercRequestTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The cast holds only when rootView is the root of this layout, a LinearLayout.
      return new ItemErcStatusBinding((LinearLayout) rootView, accountNumberTextView, dateTextView, descriptionTextView, emailTextView, ercDownloadImageView, ercRequestTextView, statusTextView);
    }
    // Here id holds the first id that was not found. For example, with dateTextView absent,
    // accountNumberTextView was found, id was then set to dateTextView's id, and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
