/*
 * Wraps the fragment_house_card_document layout: a root ConstraintLayout and twelve required
 * children, eight of them TextViews, plus an ImageView, a Button, a ProgressView and a Toolbar.
 * inflate creates the view tree and passes it to bind, and bind can also be called directly on a
 * tree inflated elsewhere. Either way bind verifies every child exists before the private
 * constructor stores the references. A missing child aborts with a NullPointerException naming it.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;
import me.brilalia.views.ProgressView;

public final class FragmentHouseCardDocumentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and non-null once constructed, so callers may read them directly
     * without checks for as long as the binding is held.
     */
    @NonNull
    public final TextView dateOfCreationTextView;

    @NonNull
    public final TextView dateOfCreationTitleTextView;

    @NonNull
    public final ImageView houseCardPdfImageView;

    @NonNull
    public final TextView houseCardPdfTitleTextView;

    @NonNull
    public final TextView houseCardTitleTextView;

    @NonNull
    public final Button openButton;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView sizeOfFileTextView;

    @NonNull
    public final TextView sizeOfFileTitleTextView;

    @NonNull
    public final TextView timeOfCreationTextView;

    @NonNull
    public final TextView timeOfCreationTitleTextView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, so argument order must match the call at the end of bind. Swapping two
     * TextView arguments would compile yet bind the wrong views.
     */
    private FragmentHouseCardDocumentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateOfCreationTextView,
            @NonNull TextView dateOfCreationTitleTextView, @NonNull ImageView houseCardPdfImageView,
            @NonNull TextView houseCardPdfTitleTextView, @NonNull TextView houseCardTitleTextView,
            @NonNull Button openButton, @NonNull ProgressView progressView,
            @NonNull TextView sizeOfFileTextView, @NonNull TextView sizeOfFileTitleTextView,
            @NonNull TextView timeOfCreationTextView,
            @NonNull TextView timeOfCreationTitleTextView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.dateOfCreationTextView = dateOfCreationTextView;
        this.dateOfCreationTitleTextView = dateOfCreationTitleTextView;
        this.houseCardPdfImageView = houseCardPdfImageView;
        this.houseCardPdfTitleTextView = houseCardPdfTitleTextView;
        this.houseCardTitleTextView = houseCardTitleTextView;
        this.openButton = openButton;
        this.progressView = progressView;
        this.sizeOfFileTextView = sizeOfFileTextView;
        this.sizeOfFileTitleTextView = sizeOfFileTitleTextView;
        this.timeOfCreationTextView = timeOfCreationTextView;
        this.timeOfCreationTitleTextView = timeOfCreationTitleTextView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction: the view that inflate produced or that bind was
        // given.
        return rootView;
    }

    @NonNull
    public static FragmentHouseCardDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach, so the returned root is detached and the
        // caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHouseCardDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive LayoutParams from parent
        // without adding the view. With true, inflate would return parent itself, and bind would
        // then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_house_card_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHouseCardDocumentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the view that failed. The
        // twelve lookups follow alphabetical order of ID name, so if openButton and toolbar are
        // both absent, openButton is reported.
        missingId:
        {
            id = R.id.dateOfCreationTextView;
            TextView dateOfCreationTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateOfCreationTextView == null) {
                break missingId;
            }

            id = R.id.dateOfCreationTitleTextView;
            TextView dateOfCreationTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateOfCreationTitleTextView == null) {
                break missingId;
            }

            id = R.id.houseCardPdfImageView;
            ImageView houseCardPdfImageView = ViewBindings.findChildViewById(rootView, id);
            if (houseCardPdfImageView == null) {
                break missingId;
            }

            id = R.id.houseCardPdfTitleTextView;
            TextView houseCardPdfTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (houseCardPdfTitleTextView == null) {
                break missingId;
            }

            id = R.id.houseCardTitleTextView;
            TextView houseCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (houseCardTitleTextView == null) {
                break missingId;
            }

            id = R.id.openButton;
            Button openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }

            // A view with the right ID but the wrong class does not come back null. The generic
            // lookup's result is cast on assignment, so it fails with ClassCastException instead
            // of the missing-view message.
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.sizeOfFileTextView;
            TextView sizeOfFileTextView = ViewBindings.findChildViewById(rootView, id);
            if (sizeOfFileTextView == null) {
                break missingId;
            }

            id = R.id.sizeOfFileTitleTextView;
            TextView sizeOfFileTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (sizeOfFileTitleTextView == null) {
                break missingId;
            }

            id = R.id.timeOfCreationTextView;
            TextView timeOfCreationTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeOfCreationTextView == null) {
                break missingId;
            }

            id = R.id.timeOfCreationTitleTextView;
            TextView timeOfCreationTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeOfCreationTitleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Every local is non-null here. The cast of rootView is the one remaining check and
            // fails if the layout root is not a ConstraintLayout.
            return new FragmentHouseCardDocumentBinding((ConstraintLayout) rootView,
                    dateOfCreationTextView, dateOfCreationTitleTextView, houseCardPdfImageView,
                    houseCardPdfTitleTextView, houseCardTitleTextView, openButton, progressView,
                    sizeOfFileTextView, sizeOfFileTitleTextView, timeOfCreationTextView,
                    timeOfCreationTitleTextView, toolbar);
        }
        // getResourceName turns the numeric ID into a "package:type/name" string, for example
        // "me.brilalia:id/openButton", so the message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced; it signals a
        // required view that the layout does not provide.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
