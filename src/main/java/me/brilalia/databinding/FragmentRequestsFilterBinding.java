/*
 * Holds references to the requests filter layout: a ConstraintLayout root, a toolbar, and four
 * pairs of a TextView and a ChipGroup, for address, date, work type and sort order. Inflate
 * creates the tree and passes its root to bind. Bind looks up the nine children by id in
 * alphabetical order and throws as soon as one is absent. The resulting object only stores
 * references and exposes them as final fields.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import me.brilalia.R;

public final class FragmentRequestsFilterBinding implements ViewBinding {
  /**
   * Reachable only via getRoot; its type requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup byAddressChipGroup;

  @NonNull
  public final TextView byAddressTextView;

  @NonNull
  public final ChipGroup byDateChipGroup;

  @NonNull
  public final TextView byDateTextView;

  @NonNull
  public final ChipGroup byWorkTypeChipGroup;

  @NonNull
  public final TextView byWorkTypeTextView;

  @NonNull
  public final ChipGroup sortByChipGroup;

  @NonNull
  public final TextView sortByTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so callers go through bind, which guarantees all nine references are non-null.
   */
  private FragmentRequestsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup byAddressChipGroup, @NonNull TextView byAddressTextView,
      @NonNull ChipGroup byDateChipGroup, @NonNull TextView byDateTextView,
      @NonNull ChipGroup byWorkTypeChipGroup, @NonNull TextView byWorkTypeTextView,
      @NonNull ChipGroup sortByChipGroup, @NonNull TextView sortByTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.byAddressChipGroup = byAddressChipGroup;
    this.byAddressTextView = byAddressTextView;
    this.byDateChipGroup = byDateChipGroup;
    this.byDateTextView = byDateTextView;
    this.byWorkTypeChipGroup = byWorkTypeChipGroup;
    this.byWorkTypeTextView = byWorkTypeTextView;
    this.sortByChipGroup = sortByChipGroup;
    this.sortByTextView = sortByTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must place getRoot in a container.
   */
  @NonNull
  public static FragmentRequestsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself, which bind needs, while parent still
    // determines the root's layout params.
    View root = inflater.inflate(R.layout.fragment_requests_filter, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast; its ids are resolved against its
   * subtree.
   */
  @NonNull
  public static FragmentRequestsFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Check order is alphabetical by id, so if byDateTextView and toolbar were both missing, the
    // error would name byDateTextView.
    missingId: {
      id = R.id.byAddressChipGroup;
      ChipGroup byAddressChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (byAddressChipGroup == null) {
        break missingId;
      }

      id = R.id.byAddressTextView;
      TextView byAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (byAddressTextView == null) {
        break missingId;
      }

      id = R.id.byDateChipGroup;
      ChipGroup byDateChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (byDateChipGroup == null) {
        break missingId;
      }

      id = R.id.byDateTextView;
      TextView byDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (byDateTextView == null) {
        break missingId;
      }

      id = R.id.byWorkTypeChipGroup;
      ChipGroup byWorkTypeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (byWorkTypeChipGroup == null) {
        break missingId;
      }

      id = R.id.byWorkTypeTextView;
      TextView byWorkTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (byWorkTypeTextView == null) {
        break missingId;
      }

      id = R.id.sortByChipGroup;
      ChipGroup sortByChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortByChipGroup == null) {
        break missingId;
      }

      id = R.id.sortByTextView;
      TextView sortByTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortByTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new FragmentRequestsFilterBinding((ConstraintLayout) rootView, byAddressChipGroup,
          byAddressTextView, byDateChipGroup, byDateTextView, byWorkTypeChipGroup,
          byWorkTypeTextView, sortByChipGroup, sortByTextView, toolbar);
    }
    // id is the value assigned just before the failed lookup; getResourceName gives its full
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
