/*
 * Binds an inflated fragment_membership tree and exposes its toolbar and enter button as final
 * fields. inflate builds the tree and passes its root to bind, which finds both views by id and
 * builds the instance only when neither is missing. Otherwise bind throws, naming the first
 * missing id.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Binding for R.layout.fragment_membership: a toolbar and the enter button.
 */
public final class FragmentMembershipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button enterButton;

  private FragmentMembershipBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull Button enterButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.enterButton = enterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is attached nowhere and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the LinearLayout that bind casts, not the parent
    // LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.fragment_membership, parent, false);
    if (attachToParent) {
      // Fails when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.enterButton;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      // The cast requires the tree's top view to be a LinearLayout.
      return new FragmentMembershipBinding((LinearLayout) rootView, toolbar, enterButton);
    }
    // The toolbar is looked up first, so a tree lacking both views names the toolbar in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
