/*
 * Confirmation screen that shows the user's details and leads to the signature step. Each
 * view-state emission refreshes the progress bar and six text fields from state.userInfo. Actions
 * either open a dialog carrying the email or replace this fragment with the signature screen. The
 * button and the dialog's positive choice are only forwarded to the view model, so which action
 * follows each is decided there. The view model's onViewCreated is called only after both
 * observers are registered.
 */
package me.brilalia.erc.add.account

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import me.brilalia.R
import me.brilalia.databinding.FragmentErcConfirmationBinding
import me.brilalia.erc.add.signature.AddErcSignatureFragment
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import org.koin.android.viewmodel.ext.android.viewModel

class ErcConfirmationFragment : Fragment(R.layout.fragment_erc_confirmation) {

    private lateinit var binding: FragmentErcConfirmationBinding

    private val viewModel: ErcConfirmationViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentErcConfirmationBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.menu.findItem(R.id.erc_close).setOnMenuItemClickListener {
            backToRoot("MENU_BACK_STACK_TAG")
            return@setOnMenuItemClickListener true
        }

        binding.button.setOnClickListener {
            viewModel.onButtonClicked()
        }

        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            showProgressBar(state.isLoading)
            // Every emission rewrites all six fields, even when only isLoading changed.
            binding.fullNameTextView.setText(state.userInfo.fullName)
            binding.identityNumberTextView.setText(state.userInfo.identityNumber)
            binding.addressTextView.setText(state.userInfo.address)
            binding.emailTextView.setText(state.userInfo.email)
            binding.ercAccountTextView.setText(state.userInfo.accountErc)
            binding.phoneNumberTextView.setText(state.userInfo.phoneNumber)
        })

        viewModel.actions.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is ErcConfirmationAction.ShowConfirmationDialog -> {
                    showConfirmationDialog(action.email)
                }
                is ErcConfirmationAction.OpenAddErcSignatureScreen -> {
                    replaceFragment(AddErcSignatureFragment())
                }
            }
        })

        // Called last so that anything the view model emits while starting this screen already has
        // both observers attached.
        viewModel.onViewCreated()
    }

    /**
     * "Yes" forwards to onDialogConfirmClicked. The neutral "no" button has a null listener, so
     * refusing only dismisses the dialog and nothing reaches the view model.
     */
    private fun showConfirmationDialog(email: String) {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.important)
                .setMessage(getString(R.string.confirm_erc_message, email))
                .setPositiveButton(R.string.yes_confirm) { _, _ ->
                    viewModel.onDialogConfirmClicked()
                }
                .setNeutralButton(R.string.no_refuse, null)
                .show()
    }
}
