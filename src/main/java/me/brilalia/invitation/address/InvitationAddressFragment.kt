/*
 * Shows a list of apartment addresses from InvitationAddressViewModel and, when one is tapped,
 * opens the role screen for that apartment. State updates drive the progress bar and replace the
 * adapter's items. One-off actions can open a no-access dialog whose OK button calls backToRoot.
 * Both observers are registered before viewModel.onViewCreated runs, so anything the view model
 * emits in response is already observed.
 */
package me.brilalia.invitation.address

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.apartments.add.company.CompanyAdapter
import me.brilalia.databinding.FragmentInvitationAddressBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.invitation.invite.address.InvitationAddressAction
import me.brilalia.invitation.invite.address.InvitationAddressViewModel
import me.brilalia.invitation.invite.role.InvitationRoleFragment
import me.brilalia.usecases.models.PlacementInfo
import org.koin.android.viewmodel.ext.android.viewModel

class InvitationAddressFragment : Fragment(R.layout.fragment_invitation_address) {

    private val binding: FragmentInvitationAddressBinding by viewBinding()
    private val viewModel: InvitationAddressViewModel by viewModel()
    /**
     * Lazy, so one adapter is created per fragment instance and reused if the view is recreated.
     * An item whose id is null is ignored; any other id is passed to
     * InvitationRoleFragment.create.
     */
    private val adapter: CompanyAdapter by lazy { CompanyAdapter {
        it.id?.let { id ->
            replaceFragment(InvitationRoleFragment.create(id))
    }}}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.addresses.layoutManager = LinearLayoutManager(binding.root.context)
        binding.addresses.adapter = adapter

        // Bound to viewLifecycleOwner, so these observers end with the view and are added again on
        // each recreation without stacking.
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
            // Each new state replaces the whole list, turning every entry into a PlacementInfo of
            // its apartment id and address.
            this.adapter.setItems(it.addresses.map {info ->
                PlacementInfo(info.apartmentId, info.apartmentAddress)
            })
        }

        viewModel.actions.observe(viewLifecycleOwner) {
            // Only ShowNoAccessDialog is handled; any other action is ignored.
            when(it) {
                InvitationAddressAction.ShowNoAccessDialog -> {
                    showAlertDialog()
                }
            }
        }

        // Runs on every view creation, including a return from the back stack, and always passes
        // isConfirmedOwner = true.
        viewModel.onViewCreated(isConfirmedOwner = true)
    }

    private fun showAlertDialog() {
        // The dialog has no title. Its message and single button are set after create() and before
        // show().
        val dialog = AlertDialog.Builder(binding.root.context).create()
        // The tag given to backToRoot is the same backStackTag that InvitationInfoFragment uses
        // when it opens this screen.
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.ok)
        ) { _, _ ->
            backToRoot("TAG_INVITATION_INFO")
        }
        dialog.setMessage(getString(R.string.no_access))
        dialog.show()
    }
}
