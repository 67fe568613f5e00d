/*
 * Shows a read-only summary of a join application passed in the fragment arguments and, once the
 * user confirms in a dialog, replaces itself with the organisation edit screen carrying the same
 * info object. The companion create stores the info under EXTRA_INFO and the info property reads
 * it back from the arguments, so instances must be built through create.
 */
package me.brilalia.join_ssk.request.approve

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentJoinSskConfirmationBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.join_ssk.request.edit.OrganisationEditFragment
import me.brilalia.join_ssk.usecases.models.JoinSskApplicationInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import androidx.fragment.app.Fragment

class JoinSskConfirmationFragment : Fragment(R.layout.fragment_join_ssk_confirmation) {

    // Reads the application info passed under EXTRA_INFO; fails if it is missing or of another type
    private val info: JoinSskApplicationInfo by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_INFO)
        if (value != null && value !is JoinSskApplicationInfo) {
            throw ClassCastException("Property for $EXTRA_INFO has different class type")
        }
        value as JoinSskApplicationInfo
    }
    private val binding: FragmentJoinSskConfirmationBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Returning true marks every menu click as handled, including item ids other than
        // erc_close, which then do nothing.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.erc_close ->activity?.onBackPressed()
            }
           true
        }
        // Each text view shows one field of info as it is, with no formatting here.
        binding.titleTextView.text = info.organisationName
        binding.binTextView.text = info.iinOrBin
        binding.directorTextView.text = info.director
        binding.legalAddressTextView.text = info.address
        binding.iinTextView.text = info.identityNumber
        binding.phoneNumberTextView.text = info.phoneNumber
        binding.fullNameTextView.text = info.fullName

        binding.confirmButton.setOnClickListener { showConfirmationDialog() }
    }

    private fun showConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.important)
            .setMessage(getString(R.string.description_for_approvement))
            .setPositiveButton(R.string.yes_confirm) { _, _ ->
                replaceFragment(OrganisationEditFragment.create(info))
            }
            .setNeutralButton(R.string.no_refuse, null)
            .show()
    }

    companion object {
        fun create(
            info: JoinSskApplicationInfo
        ): JoinSskConfirmationFragment = JoinSskConfirmationFragment().withArgs(
            EXTRA_INFO to info
        )
    }
}

/**
 * Key shared by create, which writes the argument, and the info delegate, which reads it; both
 * must use this same string.
 */
private const val EXTRA_INFO = "EXTRA_INFO"
