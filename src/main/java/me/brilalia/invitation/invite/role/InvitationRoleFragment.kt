/*
 * Collects a phone number and a role and sends them, with the apartment id from the fragment
 * arguments, to the view model when the next button is pressed. The button is enabled only while
 * both fields hold text, and that is rechecked wherever either field can change. Tapping or
 * focusing the role field asks the view model for choices, and its actions stream answers by
 * opening a bottom sheet or showing a dialog whose OK button calls backToRoot.
 */
package me.brilalia.invitation.invite.role

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentInvitationRoleBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.join_ssk.bottom_sheet.BottomSheetDialog
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty

class InvitationRoleFragment : Fragment(R.layout.fragment_invitation_role) {

    // Reads the apartment id from the fragment arguments; fails if it is missing or not a String
    private val apartmentId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "EXTRA_APARTMENT_ID"
        val value = thisRef.arguments?.get(key)
        // A present value of another type gets a named ClassCastException, while a missing value
        // passes this check and fails at the cast below instead.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }

    companion object {
        fun create(apartmentId: String): InvitationRoleFragment {
            // This key must match the one the apartmentId delegate reads, or the first access of
            // that property throws.
            return InvitationRoleFragment().withArgs("EXTRA_APARTMENT_ID" to apartmentId)
        }
    }

    private val binding by viewBinding<FragmentInvitationRoleBinding>(CreateMethod.BIND)
    private val viewModel by viewModel<InvitationRoleViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        with(binding) {
            // The listeners below react only to later changes, so the button state is set once
            // here from the text the fields already hold.
            nextButton.isEnabled =
                phoneNumberEditText.getText().isNotEmpty() && !roleEditText.text.isNullOrBlank()

            phoneNumberEditText.setOnInputFilledListener {
                // The flag from the phone field is combined with the role check, so clearing
                // either field disables the button.
                nextButton.isEnabled = it && !roleEditText.text.isNullOrBlank()
            }

            // Both focus and click call onRoleClicked, since a tap that first focuses the field
            // may not also count as a click.
            roleEditText.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    viewModel.onRoleClicked()
                }
            }

            roleEditText.setOnClickListener {
                viewModel.onRoleClicked()
            }

            nextButton.setOnClickListener {
                viewModel.onNextClicked(
                    apartmentId,
                    phoneNumberEditText.getText(),
                    roleEditText.text.toString()
                )
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            if (action is InvitationRoleAction.OpenBottomSheetDialog) {
                val bottomSheetDialog = BottomSheetDialog(action.data) {
                    // Setting the role text here fires no listener that recomputes the button, so
                    // the same two-field check is repeated below.
                    binding.roleEditText.setText(it.name)
                    binding.nextButton.isEnabled =
                        !binding.roleEditText.text.isNullOrBlank() &&
                                binding.phoneNumberEditText.getText().isNotEmpty()
                }
                bottomSheetDialog.show(childFragmentManager, bottomSheetDialog.tag)
            } else if (action is InvitationRoleAction.ShowInfoDialog) {
                showAlertDialog(action.message)
            } else if (action is InvitationRoleAction.ShowSuccessDialog) {
                showAlertDialog(getString(R.string.user_succesfully_added))
            }
        }
    }

    private fun showAlertDialog(message: String) {
        AlertDialog.Builder(binding.root.context).apply {
            setMessage(message)
            // Every dialog shown through this method closes the flow through backToRoot when OK is
            // pressed, the success dialog included.
            setPositiveButton(getString(R.string.ok)) { _, _ ->
                backToRoot("TAG_INVITATION_INFO")
            }
        }.show()
    }
}
