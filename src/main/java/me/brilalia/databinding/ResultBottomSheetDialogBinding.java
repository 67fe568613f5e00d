/*
 * Wraps result_bottom_sheet_dialog, a LinearLayout holding two ImageViews, a Button and a
 * TextView, as a ViewBinding. inflate builds the layout and sends its root to bind, which finds
 * closeButton, icon, nextButton and text in that order and stores them in public final fields. Any
 * missing view makes bind throw, so every field of a built binding is non-null.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Holds the four views of result_bottom_sheet_dialog.xml. Each view is looked up once, when the binding is
 * built.
 */
public final class ResultBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView text;

  private ResultBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView icon, @NonNull Button nextButton,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.icon = icon;
    this.nextButton = nextButton;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout's root, not parent, is returned and handed to bind;
    // attaching is a separate addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.result_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Both ImageViews are found by id alone, so their ids, not their order in the layout, tell
      // closeButton and icon apart.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ResultBottomSheetDialogBinding((LinearLayout) rootView, closeButton, icon,
          nextButton, text);
    }
    // If only text is missing, the three earlier lookups pass and the message ends in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
