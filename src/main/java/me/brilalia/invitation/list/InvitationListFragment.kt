/*
 * Shows the user's invitations, with a progress indicator while loading and an empty-state text
 * when loading ends with nothing. The view model's state is observed for the lifetime of the view.
 * Each state update sets which view is visible and passes the list to the adapter. The invite
 * button swaps this screen for the address fragment.
 */
package me.brilalia.invitation.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentInvitationListBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.invitation.address.InvitationAddressFragment
import org.koin.android.viewmodel.ext.android.viewModel

class InvitationListFragment : Fragment(R.layout.fragment_invitation_list) {

    private val binding: FragmentInvitationListBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: InvitationListViewModel by viewModel()
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it for
     * that reason.
     */
    private val adapter: InvitationsAdapter by lazy { InvitationsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            invitations.adapter = adapter
            inviteButton.setOnClickListener { replaceFragment(InvitationAddressFragment()) }
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
            // binding is not touched afterwards.
            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                showProgressBar(state.isLoading)
                // The list and the empty text never show together: while loading both are hidden,
                // and a finished load with zero items shows only the empty text.
                invitations.isVisible = state.isLoading.not() && state.invitations.isNotEmpty()
                emptyTextView.isVisible = state.isLoading.not() && state.invitations.isEmpty()
                adapter.setItems(state.invitations)
            }
        }
    }

    override fun onDestroyView() {
        // Detached before super so the long-lived adapter stops referencing the destroyed list
        // view.
        binding.invitations.adapter = null
        super.onDestroyView()
    }
}
