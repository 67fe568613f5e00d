/*
 * Entry screen of the invitation flow: the toolbar goes back, and two buttons open either the
 * invitation list or the address picker. Both screens are added under one back stack tag that
 * later screens use to return here.
 */
package me.brilalia.invitation.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentInvitationInfoBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.invitation.address.InvitationAddressFragment
import me.brilalia.invitation.list.InvitationListFragment

class InvitationInfoFragment : Fragment(R.layout.fragment_invitation_info) {

    private val binding by viewBinding<FragmentInvitationInfoBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.myInvitationsButton.setOnClickListener {
            // "TAG_INVITATION_INFO" matches the tag that InvitationAddressFragment's no-access
            // dialog passes to backToRoot.
            replaceFragment(
                InvitationListFragment(),
                backStackTag = "TAG_INVITATION_INFO"
            )
        }

        binding.inviteButton.setOnClickListener {
            replaceFragment(
                InvitationAddressFragment(),
                backStackTag = "TAG_INVITATION_INFO"
            )
        }
    }
}
