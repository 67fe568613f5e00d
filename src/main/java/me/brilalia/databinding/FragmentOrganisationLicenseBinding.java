/*
 * Wraps the inflated organisation license layout, a FrameLayout with 20 TextViews arranged as ten
 * value and Label pairs, behind final fields. Both inflate overloads lead to bind. bind looks up
 * each view by id in a fixed order and builds the binding through the private constructor only if
 * every view is found. Otherwise it throws a NullPointerException naming the first missing id. No
 * state exists beyond the stored view references.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

/**
 * Binding class for organisation license fragment.
 */
public final class FragmentOrganisationLicenseBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts the given view to FrameLayout, so a different root type
     * fails with ClassCastException once all lookups pass.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Public final fields let callers set text directly. Because the constructor is private and
     * only bind calls it, none of these fields is null in a built binding.
     */
    @NonNull
    public final TextView address;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final TextView bin;

    @NonNull
    public final TextView binLabel;

    @NonNull
    public final TextView dateOfApplicationIssue;

    @NonNull
    public final TextView dateOfApplicationIssueLabel;

    @NonNull
    public final TextView dateOfCreation;

    @NonNull
    public final TextView dateOfCreationLabel;

    @NonNull
    public final TextView dateOfIssue;

    @NonNull
    public final TextView dateOfIssueLabel;

    @NonNull
    public final TextView designation;

    @NonNull
    public final TextView designationLabel;

    @NonNull
    public final TextView licenseStatus;

    @NonNull
    public final TextView licenseStatusLabel;

    @NonNull
    public final TextView licensor;

    @NonNull
    public final TextView licensorLabel;

    @NonNull
    public final TextView typeOfActivity;

    @NonNull
    public final TextView typeOfActivityLabel;

    @NonNull
    public final TextView uniqueNumber;

    @NonNull
    public final TextView uniqueNumberLabel;

    /**
     * Stores references only. The parameter order must match the argument list in bind, because
     * all twenty views share the TextView type and a swap would still compile.
     */
    private FragmentOrganisationLicenseBinding(@NonNull FrameLayout rootView,
                                               @NonNull TextView address,
                                               @NonNull TextView addressLabel,
                                               @NonNull TextView bin,
                                               @NonNull TextView binLabel,
                                               @NonNull TextView dateOfApplicationIssue,
                                               @NonNull TextView dateOfApplicationIssueLabel,
                                               @NonNull TextView dateOfCreation,
                                               @NonNull TextView dateOfCreationLabel,
                                               @NonNull TextView dateOfIssue,
                                               @NonNull TextView dateOfIssueLabel,
                                               @NonNull TextView designation,
                                               @NonNull TextView designationLabel,
                                               @NonNull TextView licenseStatus,
                                               @NonNull TextView licenseStatusLabel,
                                               @NonNull TextView licensor,
                                               @NonNull TextView licensorLabel,
                                               @NonNull TextView typeOfActivity,
                                               @NonNull TextView typeOfActivityLabel,
                                               @NonNull TextView uniqueNumber,
                                               @NonNull TextView uniqueNumberLabel) {
        this.rootView = rootView;
        this.address = address;
        this.addressLabel = addressLabel;
        this.bin = bin;
        this.binLabel = binLabel;
        this.dateOfApplicationIssue = dateOfApplicationIssue;
        this.dateOfApplicationIssueLabel = dateOfApplicationIssueLabel;
        this.dateOfCreation = dateOfCreation;
        this.dateOfCreationLabel = dateOfCreationLabel;
        this.dateOfIssue = dateOfIssue;
        this.dateOfIssueLabel = dateOfIssueLabel;
        this.designation = designation;
        this.designationLabel = designationLabel;
        this.licenseStatus = licenseStatus;
        this.licenseStatusLabel = licenseStatusLabel;
        this.licensor = licensor;
        this.licensorLabel = licensorLabel;
        this.typeOfActivity = typeOfActivity;
        this.typeOfActivityLabel = typeOfActivityLabel;
        this.uniqueNumber = uniqueNumber;
        this.uniqueNumberLabel = uniqueNumberLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind received, as the ViewBinding interface requires.
        return rootView;
    }

    @NonNull
    public static FragmentOrganisationLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are derived for the root, and it is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrganisationLicenseBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The inflater never attaches. A non-null parent only supplies layout params, and
        // attaching happens next, by hand.
        View root = inflater.inflate(R.layout.fragment_organisation_license, parent, false);
        // Passing true with a null parent makes addView throw NullPointerException, so attaching
        // needs a real container.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing, bind throws after the root has already been added to parent
        // whenever attachToParent was true.
        return bind(root);
    }

    /**
     * Accepts the top view of an inflated license layout. Only its descendants are searched, so
     * passing a child view or an unrelated tree makes the first lookup fail.
     */
    @NonNull
    public static FragmentOrganisationLicenseBinding bind(@NonNull View rootView) {
        // Kept outside the block so the id being looked up survives a break and can be named in
        // the exception.
        int id;
        // Breaking out of this labeled block is the only way to reach the throw below; the normal
        // path returns from inside.
        missingId:
        {
            // Checks run top to bottom and stop at the first missing view. If address and
            // uniqueNumber were both absent, the message would name address.
            id = R.id.address;
            // The generic lookup result is cast on assignment, so a view carrying this id that is
            // not a TextView raises ClassCastException here.
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.addressLabel;
            TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            // R.id.bin is shared with the info layout's view of the same name. The search covers
            // only this root's subtree, so the other layout's view cannot be matched.
            id = R.id.bin;
            TextView bin = ViewBindings.findChildViewById(rootView, id);
            if (bin == null) {
                break missingId;
            }

            id = R.id.binLabel;
            TextView binLabel = ViewBindings.findChildViewById(rootView, id);
            if (binLabel == null) {
                break missingId;
            }

            id = R.id.dateOfApplicationIssue;
            TextView dateOfApplicationIssue = ViewBindings.findChildViewById(rootView, id);
            if (dateOfApplicationIssue == null) {
                break missingId;
            }

            id = R.id.dateOfApplicationIssueLabel;
            TextView dateOfApplicationIssueLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateOfApplicationIssueLabel == null) {
                break missingId;
            }

            id = R.id.dateOfCreation;
            TextView dateOfCreation = ViewBindings.findChildViewById(rootView, id);
            if (dateOfCreation == null) {
                break missingId;
            }

            id = R.id.dateOfCreationLabel;
            TextView dateOfCreationLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateOfCreationLabel == null) {
                break missingId;
            }

            id = R.id.dateOfIssue;
            TextView dateOfIssue = ViewBindings.findChildViewById(rootView, id);
            if (dateOfIssue == null) {
                break missingId;
            }

            id = R.id.dateOfIssueLabel;
            TextView dateOfIssueLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateOfIssueLabel == null) {
                break missingId;
            }

            id = R.id.designation;
            TextView designation = ViewBindings.findChildViewById(rootView, id);
            if (designation == null) {
                break missingId;
            }

            id = R.id.designationLabel;
            TextView designationLabel = ViewBindings.findChildViewById(rootView, id);
            if (designationLabel == null) {
                break missingId;
            }

            id = R.id.licenseStatus;
            TextView licenseStatus = ViewBindings.findChildViewById(rootView, id);
            if (licenseStatus == null) {
                break missingId;
            }

            id = R.id.licenseStatusLabel;
            TextView licenseStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (licenseStatusLabel == null) {
                break missingId;
            }

            id = R.id.licensor;
            TextView licensor = ViewBindings.findChildViewById(rootView, id);
            if (licensor == null) {
                break missingId;
            }

            id = R.id.licensorLabel;
            TextView licensorLabel = ViewBindings.findChildViewById(rootView, id);
            if (licensorLabel == null) {
                break missingId;
            }

            id = R.id.typeOfActivity;
            TextView typeOfActivity = ViewBindings.findChildViewById(rootView, id);
            if (typeOfActivity == null) {
                break missingId;
            }

            id = R.id.typeOfActivityLabel;
            TextView typeOfActivityLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeOfActivityLabel == null) {
                break missingId;
            }

            id = R.id.uniqueNumber;
            TextView uniqueNumber = ViewBindings.findChildViewById(rootView, id);
            if (uniqueNumber == null) {
                break missingId;
            }

            // Final lookup; past it, all twenty views are present.
            id = R.id.uniqueNumberLabel;
            TextView uniqueNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (uniqueNumberLabel == null) {
                break missingId;
            }

            // The only exit on success.
            return new FragmentOrganisationLicenseBinding((FrameLayout) rootView, address,
                    addressLabel, bin, binLabel, dateOfApplicationIssue, dateOfApplicationIssueLabel,
                    dateOfCreation, dateOfCreationLabel, dateOfIssue, dateOfIssueLabel, designation,
                    designationLabel, licenseStatus, licenseStatusLabel, licensor, licensorLabel,
                    typeOfActivity, typeOfActivityLabel, uniqueNumber, uniqueNumberLabel);
        }
        // getResourceName yields a name of the form package:id/entry, for example one ending in
        // id/licensorLabel when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of inflate or bind get it without any throws
        // clause. They must catch it if a mismatched layout is to be tolerated.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
