/*
 * Collects a hand-drawn signature for a vote and runs the confirmation flow that follows it. The
 * vote id, answered questions and apartments are put into the argument bundle by create and read
 * back through the property delegates. Button taps go to the view model, which answers through two
 * streams: viewState toggles the progress bar, and actions ask for an error dialog, an SMS
 * confirmation dialog or a return to the root screen. The signature file that arrives with the
 * confirmation action is passed, together with the SMS code and the bundle values, to
 * onSmsConfirmed.
 */
package me.brilalia.vote.sign

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import me.brilalia.R
import me.brilalia.databinding.FragmentVoteSignBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.showProgressBar
import me.brilalia.usecases.models.Apartment
import me.brilalia.usecases.models.Question
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File

/**
 * These keys link create to the delegates below, so renaming one without the other breaks the
 * argument lookup.
 */
private const val EXTRA_VOTE_ID = "EXTRA_VOTE_ID"
private const val EXTRA_VOTE_RESULTS = "EXTRA_VOTE_RESULTS"
private const val EXTRA_APARTMENTS = "EXTRA_APARTMENTS"

class VoteSignFragment : Fragment(R.layout.fragment_vote_sign) {

    companion object {
        /**
         * Each value is paired with the key that its delegate reads back.
         */
        fun create(voteId: String, voteResults: List<Question>, apartments: List<Apartment>): VoteSignFragment =
            VoteSignFragment().withArgs(
                EXTRA_VOTE_ID to voteId,
                EXTRA_VOTE_RESULTS to voteResults,
                EXTRA_APARTMENTS to apartments
            )
    }

    // Each argument is read from the fragment's bundle and must be of the declared type
    private val voteId: String by BundleExtractorDelegate { thisRef: Fragment, _ ->
        val result = thisRef.arguments?.get(EXTRA_VOTE_ID)
        // A missing argument gets past this check and fails at the cast below instead.
        if (result != null && result !is String) {
            throw ClassCastException("Property for $EXTRA_VOTE_ID has different class type")
        }
        result as String
    }
    @Suppress("UNCHECKED_CAST")
    private val voteResults: List<Question> by BundleExtractorDelegate { thisRef: Fragment, _ ->
        val result = thisRef.arguments?.get(EXTRA_VOTE_RESULTS)
        // Only the container type can be checked here, because element types are erased at
        // runtime, so an element of the wrong type only fails where it is used.
        if (result != null && result !is List<*>) {
            throw ClassCastException("Property for $EXTRA_VOTE_RESULTS has different class type")
        }
        result as List<Question>
    }
    @Suppress("UNCHECKED_CAST")
    private val apartments: List<Apartment> by BundleExtractorDelegate { thisRef: Fragment, _ ->
        val result = thisRef.arguments?.get(EXTRA_APARTMENTS)
        if (result != null && result !is List<*>) {
            throw ClassCastException("Property for $EXTRA_APARTMENTS has different class type")
        }
        result as List<Apartment>
    }

    private val viewModel: VoteSignViewModel by viewModel()

    /**
     * Assigned in onViewCreated, so it must not be touched before the view exists.
     */
    private lateinit var binding: FragmentVoteSignBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVoteSignBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.clearButton.setOnClickListener {
            // The view model's state is reset before the canvas is cleared.
            viewModel.onClearButtonClicked()
            binding.drawing.clear()
        }

        binding.cancelButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.confirmButton.setOnClickListener {
            viewModel.onConfirmButtonClicked(requireContext(), binding.drawing, voteId)
        }

        // The first touch on the canvas hides the signature hint and enables both the cancel and
        // confirm buttons.
        binding.drawing.setOnTouchListener { _, _ ->
            binding.signatureGifLayout.visibility = View.GONE
            binding.cancelButton.isEnabled = true
            binding.confirmButton.isEnabled = true
            // Returning false leaves the event unconsumed, so the drawing view still receives the
            // stroke.
            false
        }

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            showProgressBar(viewState.isLoading)
        })
        viewModel.actions.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is VoteSignAction.ShowSignError -> showSignErrorDialog()
                is VoteSignAction.ShowConfirmationDialog -> showConfirmationDialog(action.sign)
                is VoteSignAction.FinishVoting -> backToRoot("VOTE_DETAIL_BACK_STACK_TAG")
            }
        })
    }

    private fun showSignErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.please_sign)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The dialog cannot be dismissed, so the user must submit a code or ask for it to be resent,
     * and its callbacks capture the signature file and this fragment's arguments.
     */
    private fun showConfirmationDialog(sign: File) {
        VoteConfirmationDialog(
            onCodeConfirmed = { smsCode ->
                viewModel.onSmsConfirmed(voteId, smsCode, voteResults, apartments, sign)
            },
            onCodeResent = { viewModel.onSmsResend(voteId) })
            .apply { isCancelable = false }
            .show(requireActivity().supportFragmentManager, null)
    }
}
