/*
 * Shows the user's profile screen and routes each tap either to the view model or straight to
 * another screen through replaceFragment. The view model answers through two observed streams.
 * viewState repaints the photo, name, phone, IIN, birth date and verification icon on each change.
 * actions carries one-off commands: open a screen, ask to confirm logout, or go to the entry
 * screen. An optional notification type in the arguments makes the screen jump once into an
 * address flow.
 */
package me.brilalia.profile

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.KProperty
import me.brilalia.LocalizationsFragment
import me.brilalia.R
import me.brilalia.apartments.add.city.AddApartmentCityFragment
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.common.FullscreenFragment
import me.brilalia.databinding.FragmentProfileBinding
import me.brilalia.employees.ListOfCompaniesFragment
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.firebase.model.NotificationType
import me.brilalia.invitation.info.InvitationInfoFragment
import me.brilalia.login.entry.EntryFragment
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

class ProfileFragment : Fragment(R.layout.fragment_profile) {
    companion object {
        private const val EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE"
        private const val ADDRESSES_BACK_STACK_TAG = "ADDRESSES_BACK_STACK_TAG"

        /**
         * The type is stored in the arguments even when null; a null value, like a missing key,
         * makes the jump in onViewCreated skip.
         */
        fun create(notificationType: NotificationType?) = ProfileFragment().withArgs(EXTRA_NOTIFICATION_TYPE to notificationType)
    }

    /**
     * Set in onViewCreated; showAlertDialog reads it, so the dialog can only be built once the
     * view exists, which holds because only click listeners call it.
     */
    private lateinit var binding: FragmentProfileBinding

    // Reads the notification type from the fragment arguments; fails if the stored value has another type
    private val notificationType: NotificationType? by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_NOTIFICATION_TYPE)
        // A missing key or stored null gives null; any other type throws here instead of failing
        // later at the cast.
        if (value != null && value !is NotificationType) {
            throw ClassCastException("Property for $EXTRA_NOTIFICATION_TYPE has different class type")
        }
        value as NotificationType?
    }

    /**
     * Koin supplies the view model scoped to this fragment, so it survives view recreation while
     * state is re-observed.
     */
    private val viewModel: ProfileViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentProfileBinding.bind(view)

        binding.profileImageView.setOnClickListener { viewModel.onProfileImageClicked() }

        binding.profileConfirmationImageView.setOnClickListener {
            // Before the first state arrives there is nothing to show, so the tap is ignored.
            viewModel.viewState.value?.let {
                showAlertDialog(it.userInfo.verify.approved, it.userInfo.verify.message)
            }
        }

        binding.editTextView.setOnClickListener { viewModel.onEditClicked() }

        binding.myAddressesTextView.setOnClickListener {
            viewModel.onMyAddressesClicked()

            // The view model is told of the tap, but navigation happens here directly, not through
            // an action.
            replaceFragment(ApartmentsFragment.create(OpenFrom.PROFILE))
        }

        // Set on every view creation, so the employees entry shows regardless of earlier state.
        binding.myEmployeesTextView.visibility = View.VISIBLE
        binding.myEmployeesTextView.setOnClickListener {
            replaceFragment(ListOfCompaniesFragment())
        }

        binding.chooseLanguageTextView.setOnClickListener {
            viewModel.onChooseLanguageClicked()

            replaceFragment(LocalizationsFragment())
        }

        binding.myCouponsTextView.visibility = View.GONE
        binding.myCouponsTextView.setOnClickListener {
            viewModel.onMyCouponsClicked()

            replaceFragment(MyCouponsFragment())
        }

        binding.invitationTextView.setOnClickListener {
            replaceFragment(InvitationInfoFragment())
        }

        binding.aboutTextView.setOnClickListener {
            viewModel.onAboutClicked()

            replaceFragment(AboutFragment())
        }

        binding.logoutTextView.setOnClickListener { viewModel.onLogoutClicked() }

        // Both observers use the view lifecycle owner, so updates stop when the view is destroyed
        // and resume on a new view.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
            // The placeholder drawable is shown while the image loads.
            Glide.with(requireContext())
                .load(state.userInfo.imageUrl)
                .placeholder(R.drawable.ic_placeholder)
                .into(binding.profileImageView)

            binding.fullNameTextView.text = state.userInfo.fullName
            binding.phoneNumberTextView.text = state.phoneNumber
            binding.iinTextView.text = state.userInfo.iin
            // A null birth date sets null text, clearing the field; otherwise 5 March 1990 becomes
            // "05.03.1990".
            binding.dateOfBirthTextView.text = state.userInfo.dateOfBirth?.let {
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it)
            }

            if (state.userInfo.verify.approved)
                binding.profileConfirmationImageView.setImageResource(R.drawable.ic_person_approved)
            else
                binding.profileConfirmationImageView.setImageResource(R.drawable.ic_person_not_confirmed)
        }

        // OpenEntryScreen replaces without adding to the back stack, so Back cannot return to the
        // profile after logout.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is ProfileAction.OpenImageInFullScreen -> replaceFragment(FullscreenFragment.create(action.images))

                is ProfileAction.OpenProfileEditScreen -> replaceFragment(ProfileEditFragment.create(action.userInfo))

                is ProfileAction.ShowConfirmationDialog -> showConfirmationDialog()

                is ProfileAction.OpenEntryScreen -> replaceFragment(EntryFragment(), addToBackStack = false)
            }
        }

        // Arguments outlive view recreation, so the key is removed once the jump runs, and a
        // return from the back stack does not repeat it.
        if (notificationType != null && arguments?.containsKey(EXTRA_NOTIFICATION_TYPE) == true) {
            arguments?.remove(EXTRA_NOTIFICATION_TYPE)
            // Only the two pick types trigger a jump; any other notification type leaves the
            // profile showing.
            when (notificationType) {
                // Unlike the other jumps, this one records its back-stack entry under
                // ADDRESSES_BACK_STACK_TAG.
                NotificationType.PICK_HOUSE -> replaceFragment(AddApartmentCityFragment(), backStackTag = ADDRESSES_BACK_STACK_TAG)

                NotificationType.PICK_APARTMENT -> replaceFragment(ApartmentsFragment.create(OpenFrom.PROFILE))

                else -> {}
            }
        }

        // Runs last, after both observers and any notification jump are set up.
        viewModel.onViewCreated()
    }

    /**
     * The title colour and buttons depend on approval. When not approved, the message and positive
     * button depend on the IIN text shown on screen. Empty text gives the need-IIN message and a
     * button to the edit screen; otherwise the given message and a confirm button that calls
     * onConfirmationButtonClicked.
     */
    private fun showAlertDialog(isVerifyConfirmed: Boolean, message: String?) {
        val builder = AlertDialog.Builder(requireContext())

        if (isVerifyConfirmed) {
            val spannableTitle = SpannableString(getString(R.string.your_person_is_approved))
            // The span runs from 0 to the title length, so the whole title is coloured.
            spannableTitle.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.accent)),
                0,
                spannableTitle.length,
                0
            )

            builder.setTitle(spannableTitle)

            builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
        } else {
            val spannableTitle = SpannableString(getString(R.string.your_person_is_not_approved))
            spannableTitle.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.not_approved)),
                0,
                spannableTitle.length,
                0
            )

            builder.setTitle(spannableTitle)

            builder.setMessage(
                if (binding.iinTextView.text.isNullOrEmpty())
                    getString(R.string.need_to_provide_iin)
                else
                    message
            )

            if (binding.iinTextView.text.isNullOrEmpty()) {
                // Edit data comes from the current view state; if it has no value, the button does
                // nothing beyond closing the dialog.
                builder.setPositiveButton(getString(R.string.go_to_profile)) { _, _ ->
                    viewModel.viewState.value?.let { replaceFragment(ProfileEditFragment.create(it.userInfo)) }
                }
            } else {
                builder.setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    viewModel.onConfirmationButtonClicked()
                }
            }

            // A null listener just lets the dialog close with no further effect.
            builder.setNegativeButton(getString(R.string.cancel), null)
        }

        builder.show()
    }

    /**
     * Shown for the ShowConfirmationDialog action; only Yes reaches onLogoutConfirmed, and No
     * merely closes the dialog.
     */
    private fun showConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.logout_confirmation)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.onLogoutConfirmed() }
            .setNegativeButton(R.string.no, null)
            .show()
    }
}
