/*
 * Binds the fragment_registry_main layout, a ConstraintLayout root with fifteen child views: eight
 * TextViews, an ImageView, a plain View, a nested ConstraintLayout, a LinearLayout, a ViewPager,
 * an EditText and a Toolbar. inflate builds the tree and passes its root to bind. bind looks up
 * each child in field order and calls the private constructor only when none is null. Otherwise it
 * throws a NullPointerException naming the first ID not found, so no binding ever holds a null
 * field.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.brilalia.R;

public final class FragmentRegistryMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView areaTextView;

  @NonNull
  public final ImageView close;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout nested inside rootView, separate from it even though both share the type.
   */
  @NonNull
  public final ConstraintLayout filter;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView isMember;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView switcher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typeOfActivity;

  @NonNull
  public final TextView typeOfActivityTextView;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private FragmentRegistryMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView area,
      @NonNull TextView areaTextView, @NonNull ImageView close, @NonNull View divider,
      @NonNull ConstraintLayout filter, @NonNull LinearLayout infoLayout,
      @NonNull TextView isMember, @NonNull TextView more, @NonNull TextView name,
      @NonNull ViewPager pager, @NonNull EditText searchEditText, @NonNull TextView switcher,
      @NonNull Toolbar toolbar, @NonNull TextView typeOfActivity,
      @NonNull TextView typeOfActivityTextView) {
    this.rootView = rootView;
    this.area = area;
    this.areaTextView = areaTextView;
    this.close = close;
    this.divider = divider;
    this.filter = filter;
    this.infoLayout = infoLayout;
    this.isMember = isMember;
    this.more = more;
    this.name = name;
    this.pager = pager;
    this.searchEditText = searchEditText;
    this.switcher = switcher;
    this.toolbar = toolbar;
    this.typeOfActivity = typeOfActivity;
    this.typeOfActivityTextView = typeOfActivityTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root comes back detached, without layout params from a container.
   */
  @NonNull
  public static FragmentRegistryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params, and attaching is left to
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registry_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistryMainBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds exactly the ID that was not found.
    int id;
    missingId: {
      // Checks run in field order and stop at the first null: with both close and pager missing,
      // close's ID is the one reported.
      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaTextView;
      TextView areaTextView = ViewBindings.findChildViewById(rootView, id);
      if (areaTextView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Declared as View, so any view class carrying this ID satisfies the lookup; only absence
      // fails it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter;
      // findChildViewById returns its result through an unchecked generic cast, so a view with
      // this ID that is not a ConstraintLayout throws ClassCastException on assignment instead of
      // reaching the break.
      ConstraintLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.isMember;
      TextView isMember = ViewBindings.findChildViewById(rootView, id);
      if (isMember == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.switcher;
      TextView switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeOfActivity;
      TextView typeOfActivity = ViewBindings.findChildViewById(rootView, id);
      if (typeOfActivity == null) {
        break missingId;
      }

      id = R.id.typeOfActivityTextView;
      TextView typeOfActivityTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeOfActivityTextView == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; another view class throws
      // ClassCastException after all fifteen lookups have passed.
      return new FragmentRegistryMainBinding((ConstraintLayout) rootView, area, areaTextView, close,
          divider, filter, infoLayout, isMember, more, name, pager, searchEditText, switcher,
          toolbar, typeOfActivity, typeOfActivityTextView);
    }
    // Looks up the symbolic name, such as package:id/searchEditText, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
