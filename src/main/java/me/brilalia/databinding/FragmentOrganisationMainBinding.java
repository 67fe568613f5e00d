/*
 * Holds the views of the organisation main layout: a LinearLayout root with a ViewPager, a
 * TabLayout, a title TextView and a Toolbar. inflate leads to bind, which finds the four views in
 * order. bind builds the binding only when all four exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import me.brilalia.R;

/**
 * Binding class for organization main fragment.
 */
public final class FragmentOrganisationMainBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayout, unlike the FrameLayout roots of the info and
     * license bindings.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * pager and tabs are exposed as separate fields. Nothing here connects them, so any link
     * between the tabs and the pages has to be made by the caller.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    private FragmentOrganisationMainBinding(@NonNull LinearLayout rootView,
                                            @NonNull ViewPager pager,
                                            @NonNull TabLayout tabs,
                                            @NonNull TextView title,
                                            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrganisationMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrganisationMainBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Parent only supplies layout params, and attaching is done below. Attaching requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_organisation_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrganisationMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // pager is checked first, so if it and toolbar were both absent, the message would
            // name pager.
            id = R.id.pager;
            // The assignment casts the generic result, so a view with this id of another class
            // throws ClassCastException.
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentOrganisationMainBinding((LinearLayout) rootView, pager, tabs, title,
                    toolbar);
        }
        // Reached only by a break, with id still holding the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
