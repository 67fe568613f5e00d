/*
 * Wraps the fragment_house_card_payment layout, exposing its root ConstraintLayout and fourteen
 * required children. These include a nested ConstraintLayout and a LinearLayout alongside
 * TextViews, ImageViews, a Button, a ProgressView and a Toolbar. Creation runs inflate, then bind,
 * then the private constructor, and bind can also start from a tree inflated elsewhere. bind
 * checks children one at a time and either returns a binding holding all fourteen or throws a
 * NullPointerException naming the first one missing.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

public final class FragmentHouseCardPaymentBinding implements ViewBinding {
    /**
     * rootView is private and reached through getRoot, while the children are public final fields
     * read directly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final TextView addressTitleTextView;

    @NonNull
    public final ImageView errorImageView;

    /**
     * Containers such as errorLayout are bound like any other view. The ID lookup searches nested
     * views, so a child need not sit directly under the root to be found.
     */
    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final ImageView houseCardPdfImageView;

    @NonNull
    public final TextView houseCardTitleTextView;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final Button payButton;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final TextView toPayTextView;

    @NonNull
    public final TextView toPayTitleTextView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Fifteen parameters, nine of them TextViews or ImageViews. bind must pass them in this exact
     * order, since a swap among same-typed arguments compiles and binds the wrong view.
     */
    private FragmentHouseCardPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addressTextView, @NonNull TextView addressTitleTextView,
            @NonNull ImageView errorImageView, @NonNull LinearLayout errorLayout,
            @NonNull TextView errorTextView, @NonNull ImageView houseCardPdfImageView,
            @NonNull TextView houseCardTitleTextView, @NonNull ConstraintLayout infoLayout,
            @NonNull Button payButton, @NonNull ProgressView progressView,
            @NonNull ImageView refreshButton, @NonNull TextView toPayTextView,
            @NonNull TextView toPayTitleTextView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.addressTitleTextView = addressTitleTextView;
        this.errorImageView = errorImageView;
        this.errorLayout = errorLayout;
        this.errorTextView = errorTextView;
        this.houseCardPdfImageView = houseCardPdfImageView;
        this.houseCardTitleTextView = houseCardTitleTextView;
        this.infoLayout = infoLayout;
        this.payButton = payButton;
        this.progressView = progressView;
        this.refreshButton = refreshButton;
        this.toPayTextView = toPayTextView;
        this.toPayTitleTextView = toPayTitleTextView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHouseCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach; layout parameters from the root's
        // XML are not applied in that case.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHouseCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToRoot were true, inflate would return parent and bind would search and cast
        // the wrong view, so attaching is left to addView.
        View root = inflater.inflate(R.layout.fragment_house_card_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHouseCardPaymentBinding bind(@NonNull View rootView) {
        int id;
        // Fourteen lookups run in alphabetical order of ID name, and the first null ends the block
        // with id set to it. A layout lacking errorLayout and payButton therefore reports
        // errorLayout only.
        missingId:
        {
            id = R.id.addressTextView;
            TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressTextView == null) {
                break missingId;
            }

            id = R.id.addressTitleTextView;
            TextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressTitleTextView == null) {
                break missingId;
            }

            id = R.id.errorImageView;
            ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorImageView == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.errorTextView;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.houseCardPdfImageView;
            ImageView houseCardPdfImageView = ViewBindings.findChildViewById(rootView, id);
            if (houseCardPdfImageView == null) {
                break missingId;
            }

            id = R.id.houseCardTitleTextView;
            TextView houseCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (houseCardTitleTextView == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            // Typed as ConstraintLayout like the root, but this is a nested view found by ID,
            // separate from rootView.
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.payButton;
            Button payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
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

            id = R.id.toPayTextView;
            TextView toPayTextView = ViewBindings.findChildViewById(rootView, id);
            if (toPayTextView == null) {
                break missingId;
            }

            id = R.id.toPayTitleTextView;
            TextView toPayTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (toPayTitleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast is the last check. A root of any class other than ConstraintLayout throws
            // ClassCastException here even though every child was found.
            return new FragmentHouseCardPaymentBinding((ConstraintLayout) rootView, addressTextView,
                    addressTitleTextView, errorImageView, errorLayout, errorTextView,
                    houseCardPdfImageView, houseCardTitleTextView, infoLayout, payButton,
                    progressView, refreshButton, toPayTextView, toPayTitleTextView, toolbar);
        }
        // Only reached through a break, so id is always one of the fourteen IDs above and never
        // left unassigned.
        String missingId = rootView.getResources().getResourceName(id);
        // Reporting uses NullPointerException, the same type a caller would see from a null
        // dereference, so catching code cannot tell the two apart by type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
