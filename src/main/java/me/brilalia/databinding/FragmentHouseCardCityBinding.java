/*
 * Wraps the fragment_house_card_city layout, exposing its root ConstraintLayout and nine required
 * children: a TextView, a RecyclerView, an EditText, two ImageViews, a Button, a ProgressBar, a
 * ProgressView and a Toolbar. Callers either inflate a new tree or hand an existing one to bind.
 * Both routes funnel through bind, which checks every child before the private constructor stores
 * them. Fields are final and set once, so the object carries no changing state after construction.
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

public final class FragmentHouseCardCityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chooseCityTitle;

    @NonNull
    public final RecyclerView citiesRecyclerView;

    @NonNull
    public final EditText cityEditText;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final Toolbar toolbar;

    private FragmentHouseCardCityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView chooseCityTitle, @NonNull RecyclerView citiesRecyclerView,
            @NonNull EditText cityEditText, @NonNull ImageView clearButton,
            @NonNull Button nextButton, @NonNull ProgressBar progressBar,
            @NonNull ProgressView progressView, @NonNull ImageView refreshButton,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.chooseCityTitle = chooseCityTitle;
        this.citiesRecyclerView = citiesRecyclerView;
        this.cityEditText = cityEditText;
        this.clearButton = clearButton;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.progressView = progressView;
        this.refreshButton = refreshButton;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete
        // root without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentHouseCardCityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build LayoutParams from, so layout parameters
        // from the root's XML attributes are not applied. The caller supplies them when adding the
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHouseCardCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. When attachToParent is true the explicit addView below
        // does it, and a null parent there throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_house_card_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHouseCardCityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical order of ID name and stop at the first miss, leaving id set
        // to it. For a layout lacking both nextButton and toolbar, only nextButton is reported.
        missingId:
        {
            id = R.id.chooseCityTitle;
            TextView chooseCityTitle = ViewBindings.findChildViewById(rootView, id);
            if (chooseCityTitle == null) {
                break missingId;
            }

            id = R.id.citiesRecyclerView;
            RecyclerView citiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (citiesRecyclerView == null) {
                break missingId;
            }

            id = R.id.cityEditText;
            EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
            if (cityEditText == null) {
                break missingId;
            }

            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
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
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.refreshButton;
            ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast requires the layout root to
            // be a ConstraintLayout.
            return new FragmentHouseCardCityBinding((ConstraintLayout) rootView, chooseCityTitle,
                    citiesRecyclerView, cityEditText, clearButton, nextButton, progressBar,
                    progressView, refreshButton, toolbar);
        }
        // The String named missingId does not clash with the label of the same name, because Java
        // keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
