/*
 * Lets the user draw a signature and submit it, with each step going through the view model.
 * Clicks and touches on the drawing are forwarded to the view model. Its viewState drives the
 * progress bar, and its actions stream decides which dialog or screen comes next. Signing leads
 * either to an error prompt or to a confirmation dialog, whose confirm and resend callbacks go
 * back to the view model. Both observers are registered before viewModel.onViewCreated is called.
 */
package me.brilalia.erc.add.signature

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import java.io.File
import me.brilalia.R
import me.brilalia.databinding.FragmentAddErcSignatureBinding
import me.brilalia.erc.document.ErcDocumentFragment
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.vote.sign.VoteConfirmationDialog
import org.koin.android.viewmodel.ext.android.viewModel

class AddErcSignatureFragment : Fragment(R.layout.fragment_add_erc_signature) {

    /**
     * Assigned in onViewCreated, so no member may use it before the view exists.
     */
    private lateinit var binding: FragmentAddErcSignatureBinding

    private val viewModel by viewModel<AddErcSignatureViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddErcSignatureBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.toolbar.menu.findItem(R.id.erc_close).setOnMenuItemClickListener {
            // Returning true marks the menu click as handled.
            backToRoot("MENU_BACK_STACK_TAG")
            true
        }

        // Resets both the view model's state and the drawing surface, so neither keeps a stale
        // signature.
        binding.clearButton.setOnClickListener {
            viewModel.onClearButtonClicked()
            binding.drawing.clear()
        }

        binding.signButton.setOnClickListener {
            val context = requireContext()
            viewModel.onSignButtonClicked(
                context,
                binding.drawing,
                viewModel.viewState.value?.ercId ?: ""
            )
        }

        // The first touch hides the hint animation and enables signing. Returning false leaves the
        // event unconsumed, so the drawing view still gets it and draws.
        binding.drawing.setOnTouchListener { _, _ ->
            binding.signatureGifLayout.visibility = View.GONE
            binding.signButton.isEnabled = true
            false
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
        }

        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is AddErcSignatureAction.ShowSignError -> showSignErrorDialog()
                is AddErcSignatureAction.ShowConfirmationDialog -> showConfirmationDialog(
                    it.sign,
                    it.ercId
                )

                is AddErcSignatureAction.OpenErcDocumentScreen -> replaceFragment(
                    ErcDocumentFragment.create(it.ercId)
                )
            }
        }

        // Called last, so any action or state it emits reaches observers that are already
        // attached.
        viewModel.onViewCreated()
    }

    private fun showSignErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.please_sign)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showConfirmationDialog(sign: File, ercId: String) {
        val dialog = VoteConfirmationDialog(
            { viewModel.onSmsConfirmed(ercId, sign, it) },
            { viewModel.onSmsResend(ercId) }
        )
        // The user can leave only through the confirm or resend callbacks, not by tapping outside
        // or pressing back.
        dialog.isCancelable = false
        dialog.show(requireActivity().supportFragmentManager, null)
    }
}
