/*
 * Holds typed references to the two TextViews of the item_reason layout, a detail text and a title
 * inside a CardView root. Callers get an instance either by inflating the layout or by binding an
 * already inflated view; both paths end in bind, which checks that each child exists.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemReasonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView detailReasonTextView;

  @NonNull
  public final TextView reasonTitleTextView;

  private ItemReasonBinding(@NonNull final CardView rootView,
      @NonNull final TextView detailReasonTextView, @NonNull final TextView reasonTitleTextView) {
    this.rootView = rootView;
    this.detailReasonTextView = detailReasonTextView;
    this.reasonTitleTextView = reasonTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the card itself; with
    // attachToParent true the view is added to parent by hand, and parent must not be null.
    final View root = inflater.inflate(R.layout.item_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonBinding bind(@NonNull final View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path,
    // with id still holding the missing child's ID.
    missingId: {
      id = R.id.detailReasonTextView;
      final TextView detailReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailReasonTextView == null) {
        break missingId;
      }

      id = R.id.reasonTitleTextView;
      final TextView reasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so the fields are never null; a root that is not a
      // CardView fails the cast.
      return new ItemReasonBinding((CardView) rootView, detailReasonTextView, reasonTitleTextView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
