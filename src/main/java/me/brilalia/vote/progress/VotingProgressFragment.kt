/*
 * Hosts the list of active votings and reacts to two streams from the view model. Actions swap the
 * recycler view for one of two placeholder layouts. Each view state toggles the shared progress
 * bar and replaces the adapter's items. Tapping a row replaces this fragment with the dashboard
 * for that row's questionnaire id.
 */
package me.brilalia.vote.progress

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentVotingProgressBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.vote.dashboard.DashboardFragment
import org.koin.android.viewmodel.ext.android.viewModel

class VotingProgressFragment : Fragment(R.layout.fragment_voting_progress) {

    private val binding by viewBinding(FragmentVotingProgressBinding::class.java, CreateMethod.BIND)
    private val viewModel: VotingProgressViewModel by viewModel()

    /**
     * Lazy on the fragment, so the same adapter is reused when the view is destroyed and recreated
     * while the fragment lives.
     */
    private val adapter: VotingProgressAdapter by lazy {
        VotingProgressAdapter {
            replaceFragment(DashboardFragment.create(it.questionnaireId))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.votingListRecyclerView.adapter = adapter
        // Each branch sets all three views, so the latest action alone decides which panel shows,
        // whatever was visible before.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is VotingProgressAction.ShowNotOrganizer -> {
                    binding.votingListRecyclerView.isGone = true
                    binding.notOrganizerLayout.isVisible = true
                    binding.noActiveVotingLayout.isGone = true
                }
                is VotingProgressAction.ShowNoActiveVoting -> {
                    binding.votingListRecyclerView.isGone = true
                    binding.notOrganizerLayout.isGone = true
                    binding.noActiveVotingLayout.isVisible = true
                }
            }
        }
        // An empty list still goes to setItems; the empty placeholder comes only from the
        // ShowNoActiveVoting action.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showProgressBar(viewState.isLoading)
            adapter.setItems(viewState.list)
        }
    }
}
