/*
 * Binds the fragment_zoom_meeting layout, a LinearLayout root with a RecyclerView and a Toolbar,
 * to two typed public fields. inflate creates the tree and defers to bind. bind either returns an
 * instance with both views found or throws, naming the first ID it could not find.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentZoomMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView meetingsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentZoomMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView meetingsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.meetingsRecyclerView = meetingsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoomMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with no parent and attachToParent false, so the returned root is
    // attached nowhere and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoomMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zoom_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoomMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.meetingsRecyclerView;
      RecyclerView meetingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (meetingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A root of any other type
      // throws ClassCastException here, even after both children were found.
      return new FragmentZoomMeetingBinding((LinearLayout) rootView, meetingsRecyclerView, toolbar);
    }
    // getResourceName turns the failing integer ID into its full resource name (package, type and
    // entry), and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
