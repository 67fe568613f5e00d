/*
 * Wraps the inflated organisation info layout, a FrameLayout holding 35 TextViews, so callers
 * reach each view through a final field instead of repeated lookups. Both inflate overloads end in
 * bind. bind looks up every view by its id in a fixed order and calls the private constructor only
 * when all of them are found. Otherwise the first missing id becomes a NullPointerException that
 * names that resource. Sixteen fields pair a value view with a matching Label view, while
 * declaredDormant, legalAddress and liquidated stand alone. The binding keeps no state beyond
 * these references, so each inflated tree needs its own binding.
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
 * Binding class for organisation info fragment.
 */
public final class FragmentOrganisationInfoBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the passed view to FrameLayout,
     * so a layout whose top element is another type fails there with ClassCastException, after all
     * lookups have succeeded.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Value views are public and final, so callers write text into them directly. Because bind
     * refuses to build a binding when any view is absent, none of these fields is null while the
     * binding exists.
     */
    @NonNull
    public final TextView actualAddress;

    @NonNull
    public final TextView actualAddressLabel;

    @NonNull
    public final TextView bin;

    @NonNull
    public final TextView binLabel;

    @NonNull
    public final TextView companyExperience;

    @NonNull
    public final TextView companyExperienceLabel;

    @NonNull
    public final TextView dateOfRegistration;

    @NonNull
    public final TextView dateOfRegistrationLabel;

    @NonNull
    public final TextView declaredDormant;

    @NonNull
    public final TextView director;

    @NonNull
    public final TextView directorLabel;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView enterpriseSize;

    @NonNull
    public final TextView enterpriseSizeLabel;

    @NonNull
    public final TextView legalAddress;

    @NonNull
    public final TextView liquidated;

    @NonNull
    public final TextView mainStream;

    @NonNull
    public final TextView mainStreamLabel;

    @NonNull
    public final TextView numberOfBranches;

    @NonNull
    public final TextView numberOfBranchesLabel;

    @NonNull
    public final TextView numberOfEmployees;

    @NonNull
    public final TextView numberOfEmployeesLabel;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView representative;

    @NonNull
    public final TextView representativeLabel;

    @NonNull
    public final TextView sskMember;

    @NonNull
    public final TextView sskMemberLabel;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView typeOfActivity;

    @NonNull
    public final TextView typeOfActivityLabel;

    @NonNull
    public final TextView webSite;

    @NonNull
    public final TextView webSiteLabel;

    /**
     * Private, so bind is the only way to create an instance, and every instance therefore holds
     * views that bind has already found. The constructor itself only stores the references.
     */
    private FragmentOrganisationInfoBinding(@NonNull FrameLayout rootView,
                                            @NonNull TextView actualAddress,
                                            @NonNull TextView actualAddressLabel,
                                            @NonNull TextView bin,
                                            @NonNull TextView binLabel,
                                            @NonNull TextView companyExperience,
                                            @NonNull TextView companyExperienceLabel,
                                            @NonNull TextView dateOfRegistration,
                                            @NonNull TextView dateOfRegistrationLabel,
                                            @NonNull TextView declaredDormant,
                                            @NonNull TextView director,
                                            @NonNull TextView directorLabel,
                                            @NonNull TextView email,
                                            @NonNull TextView emailLabel,
                                            @NonNull TextView enterpriseSize,
                                            @NonNull TextView enterpriseSizeLabel,
                                            @NonNull TextView legalAddress,
                                            @NonNull TextView liquidated,
                                            @NonNull TextView mainStream,
                                            @NonNull TextView mainStreamLabel,
                                            @NonNull TextView numberOfBranches,
                                            @NonNull TextView numberOfBranchesLabel,
                                            @NonNull TextView numberOfEmployees,
                                            @NonNull TextView numberOfEmployeesLabel,
                                            @NonNull TextView phone,
                                            @NonNull TextView phoneLabel,
                                            @NonNull TextView representative,
                                            @NonNull TextView representativeLabel,
                                            @NonNull TextView sskMember,
                                            @NonNull TextView sskMemberLabel,
                                            @NonNull TextView status,
                                            @NonNull TextView statusLabel,
                                            @NonNull TextView typeOfActivity,
                                            @NonNull TextView typeOfActivityLabel,
                                            @NonNull TextView webSite,
                                            @NonNull TextView webSiteLabel) {
        // Assignments only: no view is checked or changed here, since all checks happened in bind.
        this.rootView = rootView;
        this.actualAddress = actualAddress;
        this.actualAddressLabel = actualAddressLabel;
        this.bin = bin;
        this.binLabel = binLabel;
        this.companyExperience = companyExperience;
        this.companyExperienceLabel = companyExperienceLabel;
        this.dateOfRegistration = dateOfRegistration;
        this.dateOfRegistrationLabel = dateOfRegistrationLabel;
        this.declaredDormant = declaredDormant;
        this.director = director;
        this.directorLabel = directorLabel;
        this.email = email;
        this.emailLabel = emailLabel;
        this.enterpriseSize = enterpriseSize;
        this.enterpriseSizeLabel = enterpriseSizeLabel;
        this.legalAddress = legalAddress;
        this.liquidated = liquidated;
        this.mainStream = mainStream;
        this.mainStreamLabel = mainStreamLabel;
        this.numberOfBranches = numberOfBranches;
        this.numberOfBranchesLabel = numberOfBranchesLabel;
        this.numberOfEmployees = numberOfEmployees;
        this.numberOfEmployeesLabel = numberOfEmployeesLabel;
        this.phone = phone;
        this.phoneLabel = phoneLabel;
        this.representative = representative;
        this.representativeLabel = representativeLabel;
        this.sskMember = sskMember;
        this.sskMemberLabel = sskMemberLabel;
        this.status = status;
        this.statusLabel = statusLabel;
        this.typeOfActivity = typeOfActivity;
        this.typeOfActivityLabel = typeOfActivityLabel;
        this.webSite = webSite;
        this.webSiteLabel = webSiteLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Hands back the same FrameLayout that bind received, as the ViewBinding interface
        // requires.
        return rootView;
    }

    /**
     * Shortcut for a standalone root; the three-argument overload holds the attach rules.
     */
    @NonNull
    public static FragmentOrganisationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the root gets no layout params from a container until
        // someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrganisationInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflater is always told not to attach. parent is passed only so the root gets layout
        // params that suit that container, and attaching is done by hand below so one code path
        // serves both cases.
        View root = inflater.inflate(R.layout.fragment_organisation_info, parent, false);
        // attachToParent set to true requires a non-null parent; otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run whether or not the root was attached, so if a view is missing, bind throws
        // after the root may already sit inside parent.
        return bind(root);
    }

    /**
     * Works on any already inflated info layout, whoever inflated it. The view passed must be the
     * layout's top element, since only views beneath it are searched and it is then cast to
     * FrameLayout.
     */
    @NonNull
    public static FragmentOrganisationInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and set before each lookup, so after a break it still
        // holds the id that was not found, which the code after the block reports.
        int id;
        // A break out of this block means a required view is missing, and running to its end means
        // the return inside has run. The code after the block therefore runs only on the failure
        // path.
        missingId:
        {
            // Lookups go in a fixed order and stop at the first null. If both actualAddress and
            // webSite were absent, only actualAddress would be named, and webSite would be
            // reported only after actualAddress is restored.
            id = R.id.actualAddress;
            // findChildViewById returns a generic View subtype. A view with this id that is not a
            // TextView therefore fails with ClassCastException at this assignment rather than
            // yielding null.
            TextView actualAddress = ViewBindings.findChildViewById(rootView, id);
            if (actualAddress == null) {
                break missingId;
            }

            id = R.id.actualAddressLabel;
            TextView actualAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (actualAddressLabel == null) {
                break missingId;
            }

            // R.id.bin is the same constant the license binding looks up. The search is limited to
            // views beneath this root, so a view of that id from another layout is never picked up
            // here.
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

            id = R.id.companyExperience;
            TextView companyExperience = ViewBindings.findChildViewById(rootView, id);
            if (companyExperience == null) {
                break missingId;
            }

            id = R.id.companyExperienceLabel;
            TextView companyExperienceLabel = ViewBindings.findChildViewById(rootView, id);
            if (companyExperienceLabel == null) {
                break missingId;
            }

            id = R.id.dateOfRegistration;
            TextView dateOfRegistration = ViewBindings.findChildViewById(rootView, id);
            if (dateOfRegistration == null) {
                break missingId;
            }

            id = R.id.dateOfRegistrationLabel;
            TextView dateOfRegistrationLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateOfRegistrationLabel == null) {
                break missingId;
            }

            id = R.id.declaredDormant;
            TextView declaredDormant = ViewBindings.findChildViewById(rootView, id);
            if (declaredDormant == null) {
                break missingId;
            }

            id = R.id.director;
            TextView director = ViewBindings.findChildViewById(rootView, id);
            if (director == null) {
                break missingId;
            }

            id = R.id.directorLabel;
            TextView directorLabel = ViewBindings.findChildViewById(rootView, id);
            if (directorLabel == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.emailLabel;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.enterpriseSize;
            TextView enterpriseSize = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseSize == null) {
                break missingId;
            }

            id = R.id.enterpriseSizeLabel;
            TextView enterpriseSizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseSizeLabel == null) {
                break missingId;
            }

            // bind requires exactly the ids listed here and ignores any other views. Adding a view
            // to the layout needs no change in this method, but removing a listed one makes every
            // bind fail.
            id = R.id.legalAddress;
            TextView legalAddress = ViewBindings.findChildViewById(rootView, id);
            if (legalAddress == null) {
                break missingId;
            }

            id = R.id.liquidated;
            TextView liquidated = ViewBindings.findChildViewById(rootView, id);
            if (liquidated == null) {
                break missingId;
            }

            id = R.id.mainStream;
            TextView mainStream = ViewBindings.findChildViewById(rootView, id);
            if (mainStream == null) {
                break missingId;
            }

            id = R.id.mainStreamLabel;
            TextView mainStreamLabel = ViewBindings.findChildViewById(rootView, id);
            if (mainStreamLabel == null) {
                break missingId;
            }

            id = R.id.numberOfBranches;
            TextView numberOfBranches = ViewBindings.findChildViewById(rootView, id);
            if (numberOfBranches == null) {
                break missingId;
            }

            id = R.id.numberOfBranchesLabel;
            TextView numberOfBranchesLabel = ViewBindings.findChildViewById(rootView, id);
            if (numberOfBranchesLabel == null) {
                break missingId;
            }

            id = R.id.numberOfEmployees;
            TextView numberOfEmployees = ViewBindings.findChildViewById(rootView, id);
            if (numberOfEmployees == null) {
                break missingId;
            }

            id = R.id.numberOfEmployeesLabel;
            TextView numberOfEmployeesLabel = ViewBindings.findChildViewById(rootView, id);
            if (numberOfEmployeesLabel == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phoneLabel;
            TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.representative;
            TextView representative = ViewBindings.findChildViewById(rootView, id);
            if (representative == null) {
                break missingId;
            }

            id = R.id.representativeLabel;
            TextView representativeLabel = ViewBindings.findChildViewById(rootView, id);
            if (representativeLabel == null) {
                break missingId;
            }

            id = R.id.sskMember;
            TextView sskMember = ViewBindings.findChildViewById(rootView, id);
            if (sskMember == null) {
                break missingId;
            }

            id = R.id.sskMemberLabel;
            TextView sskMemberLabel = ViewBindings.findChildViewById(rootView, id);
            if (sskMemberLabel == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.statusLabel;
            TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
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

            id = R.id.webSite;
            TextView webSite = ViewBindings.findChildViewById(rootView, id);
            if (webSite == null) {
                break missingId;
            }

            // Last check; getting past it means all 35 TextViews were found.
            id = R.id.webSiteLabel;
            TextView webSiteLabel = ViewBindings.findChildViewById(rootView, id);
            if (webSiteLabel == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter list one for one. Because all of
            // them are TextViews, a swapped pair would wire text to the wrong view without any
            // compile error.
            return new FragmentOrganisationInfoBinding((FrameLayout) rootView, actualAddress,
                    actualAddressLabel, bin, binLabel, companyExperience, companyExperienceLabel,
                    dateOfRegistration, dateOfRegistrationLabel, declaredDormant, director,
                    directorLabel, email, emailLabel, enterpriseSize, enterpriseSizeLabel,
                    legalAddress, liquidated, mainStream, mainStreamLabel, numberOfBranches,
                    numberOfBranchesLabel, numberOfEmployees, numberOfEmployeesLabel, phone,
                    phoneLabel, representative, representativeLabel, sskMember, sskMemberLabel,
                    status, statusLabel, typeOfActivity, typeOfActivityLabel, webSite,
                    webSiteLabel);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // of the form package:id/entry, for example one ending in id/phoneLabel when that view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so inflate and bind declare nothing. Callers that
        // must survive a mismatched layout have to catch it themselves.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
