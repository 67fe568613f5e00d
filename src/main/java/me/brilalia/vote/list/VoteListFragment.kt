/*
 * Shows the vote list screen. It binds the layout, wires up back navigation and pull-to-refresh,
 * fills the RecyclerView from the view model's state, and opens the detail screen when an item is
 * clicked. The view model drives loading, while the fragment forwards events and renders each
 * emitted state.
 */
package me.brilalia.vote.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.brilalia.R
import me.brilalia.databinding.FragmentVoteListBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.usecases.models.VoteInfo
import me.brilalia.vote.detail.VoteDetailFragment
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Fragment for vote list screen allowing to user find his vote and open it on detail screen
 */
class VoteListFragment : Fragment(R.layout.fragment_vote_list) {
    private lateinit var binding: FragmentVoteListBinding
    private val viewModel: VoteListViewModel by viewModel()
    /**
     * This is lazy, so one adapter serves the fragment instance and is reused when the view is
     * recreated. A click navigates first and then logs through the view model.
     */
    private val voteListAdapter: VoteListAdapter by lazy {
        VoteListAdapter {
            onVoteItemClicked(it)
            viewModel.onItemClicked(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentVoteListBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onListRefreshNeeded()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.accent)
        binding.voteListRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.voteListRecyclerView.adapter = voteListAdapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each state
        // sets both the refresh spinner and the whole item list.
        viewModel.viewState.observe(viewLifecycleOwner) {
            with(binding) {
                swipeRefreshLayout.isRefreshing = it.isLoading
                voteListAdapter.setItems(it.voteList)
            }
        }
        // This runs after the observer is registered and again on every view creation, so coming
        // back to this screen reloads the list.
        viewModel.onViewCreated()
    }

    private fun onVoteItemClicked(voteInfo: VoteInfo) {
        // Votes with a null id do not navigate.
        voteInfo.id?.also {
            replaceFragment(VoteDetailFragment.Companion.create(it))
        }
    }
}
