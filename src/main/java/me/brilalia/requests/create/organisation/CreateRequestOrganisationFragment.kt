/*
 * Screen where the user enters an organisation name and contact and submits the request. Each edit
 * is trimmed and pushed straight into the view model, which stores it in the request manager, so
 * pressing send reads the latest values from there rather than from the fields. State updates
 * drive the progress bar and the send button. The single action type opens a confirmation dialog
 * whose button, like the close menu item, unwinds to the requests back stack root.
 */
package me.brilalia.requests.create.organisation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.databinding.FragmentCreateRequestOrganisationBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.showProgressBar
import org.koin.android.viewmodel.ext.android.viewModel

class CreateRequestOrganisationFragment :
    Fragment(R.layout.fragment_create_request_organisation) {

    private val viewModel: CreateRequestOrganisationViewModel by viewModel()
    private lateinit var binding: FragmentCreateRequestOrganisationBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCreateRequestOrganisationBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Every menu item returns true, so clicks on unknown items are also consumed.
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            when (item?.itemId) {
                R.id.close -> {
                    backToRoot("REQUESTS_BACK_STACK_TAG")
                    true
                }
                else -> true
            }
        }

        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Runs after every edit, so the stored name always matches the trimmed field text.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onNameTextChanged(s.toString().trim())
            }
        })

        binding.contactEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = viewModel.onContactTextChanged(s.toString().trim())
        })

        binding.sendButton.setOnClickListener {
            viewModel.onSendButtonClicked()
        }

        // While a send is in flight the button is disabled, so repeated taps cannot start a second
        // request.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showProgressBar(viewState.isLoading)
            binding.sendButton.isEnabled = !viewState.isLoading
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when(action) {
                CreateOrganisationAction.ShowInformationDialog -> showInformationDialog()
            }
        }
    }

    /**
     * Confirming returns to the root of the requests back stack, ending the flow.
     */
    private fun showInformationDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.create_organisation_completed)
            .setPositiveButton(R.string.back_to_start) { _, _ ->
                backToRoot("REQUESTS_BACK_STACK_TAG")
            }
            .show()
    }
}
