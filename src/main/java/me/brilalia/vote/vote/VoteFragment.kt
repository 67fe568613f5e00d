/*
 * A fragment that steps through a vote's questions in a ViewPager, then lets the user pick
 * apartments before moving to the sign screen. The view model supplies a view state with
 * questions, apartments and a loading flag, plus one-off actions that show dialogs, switch layouts
 * or open the sign screen. The voting and apartments layouts share the toolbar and both buttons,
 * so each click handler first checks which layout is visible. In voting mode the buttons page
 * through the questions, and in apartments mode the previous button and toolbar return to the
 * questions. The vote id comes from the arguments that create sets.
 */
package me.brilalia.vote.vote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentVoteBinding
import me.brilalia.databinding.ItemPlacementBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.usecases.models.Apartment
import me.brilalia.usecases.models.Question
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import me.brilalia.vote.sign.VoteSignFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Key shared by create and the voteId delegate, so both must use the same string.
 */
private const val EXTRA_VOTE_ID = "EXTRA_VOTE_ID"

class VoteFragment : Fragment(R.layout.fragment_vote) {

    private lateinit var binding: FragmentVoteBinding

    // Reads the vote id from the fragment arguments; it must be present and a String
    private val voteId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_VOTE_ID)
        // A missing key passes this check and fails at the cast below, so only a value of another
        // type gets this message.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_VOTE_ID has different class type")
        }
        value as String
    }

    /**
     * The view model is built with voteId, so the first access reads the fragment arguments and
     * needs them already set.
     */
    private val viewModel: VoteViewModel by viewModel { parametersOf(voteId) }
    /**
     * The adapter starts empty and is filled by each view state. It is lazy because requireContext
     * only works once the fragment is attached.
     */
    private val adapter by lazy {
        VotePagerAdapter(requireContext(), mutableListOf<Question>())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentVoteBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            // When the apartments layout is showing, back returns to the questions instead of
            // leaving. The label is recomputed because showApartmentChoose set it to confirm. With
            // 5 questions on item 4, it becomes to_vote.
            if (binding.votingLayout.isVisible) {
                activity?.onBackPressed()
            } else {
                binding.nextButton.text = getString(if (binding.questionsViewPager.currentItem == adapter.count - 1) R.string.to_vote else R.string.next)
                binding.votingLayout.isVisible = true
                binding.apartmentsLayout.isVisible = false
            }
        }
        binding.questionsViewPager.adapter = adapter
        binding.questionsViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Invisible rather than gone, so the button keeps its space on the first page.
                binding.previousButton.isInvisible = position == 0
                if (position == adapter.count - 1) {
                    binding.nextButton.text = getString(R.string.to_vote)
                } else {
                    binding.nextButton.text = getString(R.string.next)
                }
                // Positions are zero-based, so position 2 of 5 shows as 3 of 5.
                binding.progressTextView.text =
                    getString(R.string.vote_number_of_, position + 1, adapter.count)
            }
        })
        binding.previousButton.setOnClickListener {
            if (binding.votingLayout.isVisible) {
                binding.questionsViewPager.currentItem = binding.questionsViewPager.currentItem - 1
            } else {
                binding.nextButton.text = getString(if (binding.questionsViewPager.currentItem == adapter.count - 1) R.string.to_vote else R.string.next)
                binding.votingLayout.isVisible = true
                binding.apartmentsLayout.isVisible = false
            }
        }
        binding.nextButton.setOnClickListener {
            if (binding.votingLayout.isVisible) {
                // With 3 questions, items 0 and 1 advance the pager, and on item 2 the current
                // answers go to the view model.
                if (binding.questionsViewPager.currentItem < adapter.count - 1) {
                    binding.questionsViewPager.currentItem = binding.questionsViewPager.currentItem + 1
                } else {
                    viewModel.onNextButtonClicked(adapter.items)
                }
            } else {
                // In apartments mode the same button acts as confirm.
                viewModel.onConfirmButtonClicked()
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
            adapter.items = it.questions.orEmpty()
            // Recomputed here because a new question list can change the count without any page
            // selection.
            binding.progressTextView.text = getString(R.string.vote_number_of_, binding.questionsViewPager.currentItem + 1, adapter.count)
            setApartmentsInfo(it.apartments.orEmpty())
        }
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is VoteAction.ShowConfirmationDialog -> {
                    showConfirmationDialog(it.text)
                }
                is VoteAction.ShowInformationDialog -> {
                    showInformationDialog(it.text)
                }
                is VoteAction.ShowApartmentChoose -> {
                    showApartmentChoose()
                }
                is VoteAction.ShowApartmentNotSelectedDialog -> {
                    showInformationDialog(getString(R.string.select_vote_apart))
                }
                is VoteAction.OpenSignScreen -> {
                    // The sign screen gets the same vote id, the adapter's current questions and
                    // the apartments carried by the action.
                    replaceFragment(VoteSignFragment.create(voteId, adapter.items, it.apartments))
                }
            }
        }
    }

    private fun setApartmentsInfo(apartments: List<Apartment>) {
        // Select-all only appears with two or more apartments.
        binding.allSelectCheckBox.isVisible = apartments.size > 1
        // Each view state rebuilds the rows from scratch, so old rows must be cleared first.
        binding.placementsLayout.removeAllViews()
        for (apartment in apartments) {
            val placementBinding = ItemPlacementBinding.inflate(
                LayoutInflater.from(context),
                binding.placementsLayout,
                true
            )
            placementBinding.checkBox.text = apartment.apartmentName
            // The checked state is set before the listener is attached, so filling a row does not
            // call onPlacementSelected.
            placementBinding.checkBox.isChecked = apartment.selected
            placementBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onPlacementSelected(apartment, isChecked)
            }
            // Apartments that already voted can't be toggled and show who voted for them.
            placementBinding.checkBox.isEnabled = !apartment.voted
            placementBinding.textView.isVisible = apartment.voted
            placementBinding.textView.text = getString(R.string.voted_by, apartment.voterFullname)
        }
        // Checked when every apartment not yet voted is selected. If all have voted, the filter is
        // empty and all() gives true. A click listener is used so this programmatic set does not
        // notify the view model.
        binding.allSelectCheckBox.isChecked = apartments.filter { !it.voted }.all { it.selected }
        binding.allSelectCheckBox.setOnClickListener {
            viewModel.onAllPlacementSelected(binding.allSelectCheckBox.isChecked)
        }
    }

    private fun showApartmentChoose() {
        // Switches to apartments mode, where the next button carries the confirm label and routes
        // to onConfirmButtonClicked.
        binding.nextButton.text = getString(R.string.confirm)
        binding.votingLayout.isGone = true
        binding.apartmentsLayout.isVisible = true
    }

    /**
     * Both choices are reported back to the view model, which decides what follows.
     */
    private fun showConfirmationDialog(text: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(text)
            .setPositiveButton(R.string.confirm) { _, _ ->
                viewModel.onDialogConfirmed()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                viewModel.onDialogCanceled()
            }
            .show()
    }

    /**
     * OK only dismisses the dialog and tells the view model nothing.
     */
    private fun showInformationDialog(text: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(text)
            .setPositiveButton(R.string.ok) { _, _ ->
            }
            .show()
    }

    companion object {

        fun create(voteId: String): VoteFragment {
            return VoteFragment().withArgs(EXTRA_VOTE_ID to voteId)
        }
    }
}
