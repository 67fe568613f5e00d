/*
 * Wraps the fragment_house_card_house layout, holding its root ConstraintLayout and eight required
 * children: an ImageView, a TextView, an EditText, a RecyclerView, a Button, a ProgressBar, a
 * ProgressView and a Toolbar. inflate builds the tree and hands it to bind, and bind accepts an
 * existing tree too. bind finds every child before the private constructor stores them, so no
 * instance exists with a missing view.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

public final class FragmentHouseCardHouseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView enterHouseTitle;

    @NonNull
    public final EditText houseEditText;

    @NonNull
    public final RecyclerView housesRecyclerView;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; bind is the sole caller, after confirming all eight arguments are non-null.
     */
    private FragmentHouseCardHouseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView clearButton, @NonNull TextView enterHouseTitle,
            @NonNull EditText houseEditText, @NonNull RecyclerView housesRecyclerView,
            @NonNull Button nextButton, @NonNull ProgressBar progressBar,
            @NonNull ProgressView progressView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.enterHouseTitle = enterHouseTitle;
        this.houseEditText = houseEditText;
        this.housesRecyclerView = housesRecyclerView;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHouseCardHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root: parent is null and nothing is attached, so the caller adds it
        // to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHouseCardHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, which bind needs.
        // Attaching is done by addView below.
        View root = inflater.inflate(R.layout.fragment_house_card_house, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHouseCardHouseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, and a null result breaks to the error path with id still
        // naming that view. In a tree where only toolbar is absent, seven lookups succeed and
        // toolbar is reported.
        missingId:
        {
            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.enterHouseTitle;
            TextView enterHouseTitle = ViewBindings.findChildViewById(rootView, id);
            if (enterHouseTitle == null) {
                break missingId;
            }

            id = R.id.houseEditText;
            EditText houseEditText = ViewBindings.findChildViewById(rootView, id);
            if (houseEditText == null) {
                break missingId;
            }

            id = R.id.housesRecyclerView;
            RecyclerView housesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (housesRecyclerView == null) {
                break missingId;
            }

            id = R.id.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressView;
            // A view with the matching ID but another class throws ClassCastException on
            // assignment rather than taking the missing-view path.
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached when all eight lookups succeeded. The root cast still requires a
            // ConstraintLayout.
            return new FragmentHouseCardHouseBinding((ConstraintLayout) rootView, clearButton,
                    enterHouseTitle, houseEditText, housesRecyclerView, nextButton, progressBar,
                    progressView, toolbar);
        }
        // The message uses the resource name, not the int value, so the log shows which layout
        // entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
