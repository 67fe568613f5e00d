/*
 * Binds the item_message_rating_sender layout. inflate builds the view tree, and bind requires a
 * LinearLayout, a SimpleRatingBar and a time text view, in that order, before it constructs the
 * binding. The first one not found is reported through a NullPointerException carrying its
 * resource name, so a binding always holds all three views, with a FrameLayout as root.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import me.brilalia.R;

public final class ItemMessageRatingSenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout myMessageLayout;

  @NonNull
  public final SimpleRatingBar myRatingBar;

  @NonNull
  public final TextView myTimeTextView;

  private ItemMessageRatingSenderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout myMessageLayout, @NonNull SimpleRatingBar myRatingBar,
      @NonNull TextView myTimeTextView) {
    this.rootView = rootView;
    this.myMessageLayout = myMessageLayout;
    this.myRatingBar = myRatingBar;
    this.myTimeTextView = myTimeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageRatingSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRatingSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call yields the inflated root; the parent, if given, only sets
    // its layout params.
    View root = inflater.inflate(R.layout.item_message_rating_sender, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRatingSenderBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out to the error path, with id still holding that view's ID.
    missingId: {
      id = R.id.myMessageLayout;
      LinearLayout myMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMessageLayout == null) {
        break missingId;
      }

      id = R.id.myRatingBar;
      SimpleRatingBar myRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (myRatingBar == null) {
        break missingId;
      }

      id = R.id.myTimeTextView;
      TextView myTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTimeTextView == null) {
        break missingId;
      }

      // A ClassCastException results if the root element is not a FrameLayout.
      return new ItemMessageRatingSenderBinding((FrameLayout) rootView, myMessageLayout,
          myRatingBar, myTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
