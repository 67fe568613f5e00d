/*
 * Wraps an inflated item_message_text_sender layout so callers reach its views through final
 * fields: a ConstraintLayout root, one LinearLayout and two TextViews. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child id in a fixed order. It either
 * builds the wrapper or throws, naming the first id it could not find. Each instance holds only
 * the views of the single root it was built from, and nothing is shared between instances.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Class is responsible for binding the item_message_text_sender.xml layout resource
 * file to its corresponding views and provides an easy way to access the views.
 * The views are exposed as public fields.
 */
public final class ItemMessageTextSenderBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout myMessageLayout;

  @NonNull
  public final TextView myMessageTextView;

  @NonNull
  public final TextView myTimeTextView;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private ItemMessageTextSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout myMessageLayout, @NonNull TextView myMessageTextView,
      @NonNull TextView myTimeTextView) {
    this.rootView = rootView;
    this.myMessageLayout = myMessageLayout;
    this.myMessageTextView = myMessageTextView;
    this.myTimeTextView = myTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout parameters and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout parameters. Attaching afterwards with addView
    // means the binding always wraps the item root rather than the parent. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_message_text_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextSenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.myMessageLayout;
      LinearLayout myMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMessageLayout == null) {
        break missingId;
      }

      id = R.id.myMessageTextView;
      TextView myMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMessageTextView == null) {
        break missingId;
      }

      id = R.id.myTimeTextView;
      TextView myTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTimeTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemMessageTextSenderBinding((ConstraintLayout) rootView, myMessageLayout,
          myMessageTextView, myTimeTextView);
    }
    // If myMessageLayout is found but myMessageTextView is not, id still holds
    // R.id.myMessageTextView. The message then ends with its resource name in the form
    // package:id/myMessageTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
