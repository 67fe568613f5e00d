/*
 * Wraps an inflated fragment_events_calendar tree so its root LinearLayout and five child views
 * can be reached by field. Both inflate overloads inflate the layout and then call bind, and bind
 * also serves a tree that already exists. bind looks each child up once, in a fixed order, and
 * either builds the instance or throws. Every field is final, so a binding stays tied to the one
 * tree it was built from.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import me.brilalia.R;

/**
 * Holds the views of fragment_events_calendar: the toolbar, the tabs, the search field, the calendar and the event list.
 */
public final class FragmentEventsCalendarBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which already returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEventsCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarLayout, @NonNull RecyclerView events,
      @NonNull EditText searchEditText, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.events = events;
    this.searchEditText = searchEditText;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_events_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error path with id still holding the view just searched. If
    // both searchEditText and tabs were absent, the message would name searchEditText, because it
    // is checked first.
    missingId: {
      id = R.id.calendarLayout;
      LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentEventsCalendarBinding((LinearLayout) rootView, calendarLayout, events, searchEditText, tabs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
