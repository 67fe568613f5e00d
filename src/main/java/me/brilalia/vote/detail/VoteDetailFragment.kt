/*
 * Shows one vote's details and sends the user on to voting, a PDF document, the apartments list or
 * IIN entry. The vote id from the arguments builds the view model through Koin. onViewCreated
 * binds the view and wires both clicks to the view model. It then observes the view state to
 * redraw and the action stream to show dialogs and navigate, and calls the view model's
 * onViewCreated last, after both observers are registered. The fragment keeps no vote data of its
 * own and renders whatever VoteDetailInfo the state holds.
 */
package me.brilalia.vote.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import java.io.File

import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KProperty

import me.brilalia.R
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentVoteDetailBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.extensions.toast
import me.brilalia.login.iin.EnterIinFragment
import me.brilalia.login.iin.OpenedFrom
import me.brilalia.usecases.models.VoteDetailInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.withArgs
import me.brilalia.vote.vote.VoteFragment

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Argument key under which create stores the vote id and the voteId delegate reads it back.
 */
private const val EXTRA_VOTE_ID = "EXTRA_VOTE_ID"

class VoteDetailFragment : Fragment(R.layout.fragment_vote_detail) {

    companion object {
        const val VOTE_DETAIL_BACK_STACK_TAG = "VOTE_DETAIL_BACK_STACK_TAG"

        /**
         * Attaches the id under EXTRA_VOTE_ID through withArgs, so voteId can read it from the
         * arguments.
         */
        fun create(voteId: String) = VoteDetailFragment().withArgs(EXTRA_VOTE_ID to voteId)
    }

    /**
     * Built on first use rather than at construction, because voteId needs the arguments; NONE
     * skips locking, as it is reached only from lifecycle and UI callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // ViewModelOwner.from(this) ties the view model to this fragment, and parametersOf passes
        // voteId to its Koin definition.
        getViewModel<VoteDetailViewModel>(owner = { ViewModelOwner.from(this) }) { parametersOf(voteId) }
    }

    // Vote id taken from the fragment arguments; must be a non-null String
    private val voteId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_VOTE_ID
        // Missing arguments or a missing key both give null here.
        val value = thisRef.arguments?.get(key)
        // A value that is present but not a String is rejected with a message naming the key.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        // A null value still throws here, because the cast targets non-null String.
        value as String
    }

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVoteDetailBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVoteDetailBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.actionButton.setOnClickListener {
            viewModel.onActionButtonClicked(voteId)
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding is
        // not touched for a dead view.
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
            updateData(it.voteDetailInfo)
        }

        // The when covers all four VoteDetailAction subtypes, each mapped to one UI step.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is VoteDetailAction.ShowAlertDialog -> showAlertDialog()
                is VoteDetailAction.OpenVoteScreen -> {
                    // The vote screen gets the same voteId, and the transaction is tagged with
                    // VOTE_DETAIL_BACK_STACK_TAG.
                    replaceFragment(
                        VoteFragment.create(voteId),
                        backStackTag = VOTE_DETAIL_BACK_STACK_TAG
                    )
                }
                is VoteDetailAction.OpenDocument -> openDocument(action.document)
                is VoteDetailAction.ShowIinInformationDialog -> showIinInformationDialog()
            }
        }

        // Comes after both observers so that state and actions it triggers have a receiver.
        viewModel.onViewCreated()
    }

    /**
     * Fills each text view from a format string. Either date may be null, and then its view keeps
     * whatever text it had before.
     */
    private fun updateData(voteDetailInfo: VoteDetailInfo) {
        with(binding) {
            publishedByTextView.text =
                getString(R.string.published_by, voteDetailInfo.author.name)
            addressTextView.text =
                getString(R.string.address_field, voteDetailInfo.address)
            themeTextView.text =
                getString(R.string.theme, voteDetailInfo.title)
            descriptionTextView.text =
                getString(R.string.description, voteDetailInfo.content)
            voteDetailInfo.dateOfPublication?.let {
                publishedDateTextView.text =
                    getString(R.string.publish_date, DateTimeUtils.getFormattedDateTime(it.time))
            }
            voteDetailInfo.dateOfExpiration?.let {
                expirationDateTextView.text =
                    getString(R.string.expiration_date, DateTimeUtils.getFormattedDateTime(it.time))
            }
            // accomplished is nullable, so only an explicit true shows the PDF label; null and
            // false both show the survey label.
            actionButton.setText(
                if (voteDetailInfo.accomplished == true) R.string.open_in_pdf else R.string.take_a_survey
            )
        }
    }

    /**
     * Not cancelable, so the user must choose: Add leads to the apartments list opened for voting,
     * and Cancel leaves this screen.
     */
    private fun showAlertDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.vote_apartments)
            .setPositiveButton(R.string.add) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The choice is reported to the view model before this fragment is replaced.
                viewModel.onDialogConfirmed()
                replaceFragment(ApartmentsFragment.create(OpenFrom.VOTING))
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
                viewModel.onDialogCanceled()
                // Cancel closes this screen as well, not just the dialog.
                activity?.onBackPressed()
            }
            .setCancelable(false)
            .show()
    }

    private fun openDocument(file: File) {
        // The authority must match a FileProvider declared as the package name plus ".provider",
        // otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireActivity().applicationContext.packageName}.provider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        // Gives the viewing app temporary read access to the content URI; without it the app
        // cannot open the file.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can handle the PDF intent, so the user only sees a toast.
            toast("No Application available to view PDF")
        }
    }

    /**
     * Cancelable, unlike the apartments dialog. Go opens IIN entry for voting with this voteId,
     * and Later only dismisses it and stays here.
     */
    private fun showIinInformationDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.iin_information_message)
            .setPositiveButton(R.string.go) { _, _ ->
                replaceFragment(EnterIinFragment.create(OpenedFrom.VOTING, voteId))
            }
            .setNegativeButton(R.string.later) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }
}
