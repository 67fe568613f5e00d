/*
 * Builds a holder of typed references for the fragment_fullscreen layout: a root ConstraintLayout
 * plus an image RecyclerView, a ScrollingPagerIndicator and a Toolbar. Both inflate overloads end
 * in bind, which finds each child by ID before the private constructor runs, so an instance exists
 * only when all three are present.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentFullscreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final Toolbar toolbar;

    private FragmentFullscreenBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView imageRecyclerView, @NonNull ScrollingPagerIndicator indicator, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.imageRecyclerView = imageRecyclerView;
        this.indicator = indicator;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only shapes layout parameters. Adding the view happens
        // below, which keeps root as the layout's own top view. Passing attachToParent true with a
        // null parent throws in addView.
        View root = inflater.inflate(R.layout.fragment_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullscreenBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of the labeled block with id still holding that view's ID. If
        // indicator is missing, toolbar is never searched and the error names indicator.
        missingId:
        {
            id = R.id.imageRecyclerView;
            RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (imageRecyclerView == null) {
                break missingId;
            }

            id = R.id.indicator;
            ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new FragmentFullscreenBinding((ConstraintLayout) rootView, imageRecyclerView, indicator, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
