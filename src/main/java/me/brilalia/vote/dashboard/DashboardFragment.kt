/*
 * Shows the dashboard for one vote: a header with dates and progress, six count cards that also
 * act as status filters, two tabs for the kind of premises, and a list of placements. The vote id
 * travels in the fragment arguments and is handed to the view model when it is created. User
 * choices go to the view model through onDashboardTypeClicked and onTabSelected, and everything
 * shown comes back through its viewState. Only the selected tab id is kept across recreation,
 * through onSaveInstanceState and onViewCreated.
 */
package me.brilalia.vote.dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat.getFont
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentDashboardBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import me.brilalia.vote.dashboard.model.DashboardTab
import me.brilalia.vote.dashboard.model.DashboardType
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val EXTRA_VOTE_ID = "EXTRA_VOTE_ID"
private const val STATE_SELECTED_TAB = "STATE_SELECTED_TAB"

class DashboardFragment : Fragment(R.layout.fragment_dashboard) {

    companion object {
        /**
         * Stores the vote id under EXTRA_VOTE_ID, the key voteId reads back.
         */
        fun create(voteId: String) = DashboardFragment().withArgs(EXTRA_VOTE_ID to voteId)
    }

    // Reads the vote id from the fragment arguments; it must be present and be a String.
    private val voteId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_VOTE_ID)
        // A value of another type fails here with a named message; a missing value passes this
        // check and then fails at the cast below, since null cannot become a non-null String.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_VOTE_ID has different class type")
        }
        value as String
    }

    private val binding by viewBinding<FragmentDashboardBinding>()
    /**
     * Koin passes voteId as the creation parameter, so the arguments are first read when viewModel
     * is first touched, which here is in onViewCreated.
     */
    private val viewModel by viewModel<DashboardViewModel> { parametersOf(voteId) }
    /**
     * Lazy, so one adapter lives as long as the fragment instance and is attached to each new
     * RecyclerView when the view is rebuilt.
     */
    private val adapter: DashboardAdapter by lazy {
        DashboardAdapter()
    }

    /**
     * Id of the selected premises tab, which is also its index into DashboardTab.values(); it
     * starts at 0 and is updated by the tab listener.
     */
    private var selectedTabId = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_SELECTED_TAB, selectedTabId)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before the tabs are built below, so the getTabAt call can select the saved tab
        // again.
        savedInstanceState?.let { selectedTabId = it.getInt(STATE_SELECTED_TAB, selectedTabId) }

        with(binding) {
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            // Each card resets all twelve card labels to the medium font, bolds its own title and
            // count, then reports its type. Which card is bold is not saved, so after recreation
            // the cards show their layout fonts.
            dashboardAll.setOnClickListener {
                unselectAllTypes()
                it.apply {
                    dashboardAllTitle.typeface = getFont(binding.root.context, R.font.inter_bold)
                    dashboardAllText.typeface = getFont(binding.root.context, R.font.inter_bold)
                }
                viewModel.onDashboardTypeClicked(DashboardType.ALL)
            }
            dashboardVoted.setOnClickListener {
                unselectAllTypes()
                it.apply {
                    dashboardVotedTitle.typeface = getFont(binding.root.context, R.font.inter_bold)
                    dashboardVotedText.typeface = getFont(binding.root.context, R.font.inter_bold)
                }
                viewModel.onDashboardTypeClicked(DashboardType.VOTED)
            }
            dashboardVotedOnPaper.setOnClickListener {
                unselectAllTypes()
                it.apply {
                    dashboardVotedOnPaperTitle.typeface =
                        getFont(binding.root.context, R.font.inter_bold)
                    dashboardVotedOnPaperText.typeface =
                        getFont(binding.root.context, R.font.inter_bold)
                }
                viewModel.onDashboardTypeClicked(DashboardType.VOTED_ON_PAPER)
            }
            dashboardNoVoted.setOnClickListener {
                unselectAllTypes()
                it.apply {
                    dashboardNoVotedTitle.typeface = getFont(binding.root.context, R.font.inter_bold)
                    dashboardNoVotedText.typeface = getFont(binding.root.context, R.font.inter_bold)
                }
                viewModel.onDashboardTypeClicked(DashboardType.DID_NOT_VOTE)
            }
            dashboardNoVoter.setOnClickListener {
                unselectAllTypes()
                it.apply {
                    dashboardNoVoterTitle.typeface = getFont(binding.root.context, R.font.inter_bold)
                    dashboardNoVoterText.typeface = getFont(binding.root.context, R.font.inter_bold)
                }
                viewModel.onDashboardTypeClicked(DashboardType.NO_VOTER)
            }
            dashboardVotingRejected.setOnClickListener {
                unselectAllTypes()
                it.apply {
                    dashboardVotingRejectedTitle.typeface =
                        getFont(binding.root.context, R.font.inter_bold)
                    dashboardVotingRejectedText.typeface =
                        getFont(binding.root.context, R.font.inter_bold)
                }
                viewModel.onDashboardTypeClicked(DashboardType.VOTE_REJECTED)
            }

            // Ids 0 and 1 are used as indexes into DashboardTab.values(), so each id must equal
            // the position of the constant whose name the tab shows.
            placementType.addTab(
                placementType.newTab()
                    .setId(0)
                    .setText(DashboardTab.APARTMENT.tabName)
            )
            placementType.addTab(
                placementType.newTab()
                    .setId(1)
                    .setText(DashboardTab.NON_RESIDENTIAL_PREMISES.tabName)
            )
            // Added after both tabs, so TabLayout's automatic selection of the first added tab
            // never reaches the view model.
            placementType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        selectedTabId = it.id
                        viewModel.onTabSelected(DashboardTab.values()[it.id])
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            // With the default id 0 this tab is already selected, so only the empty
            // onTabReselected runs; a restored id of 1 runs onTabSelected and so calls the view
            // model.
            placementType.getTabAt(selectedTabId)?.select()

            objectsRecyclerView.adapter = adapter

            // Observed with the view's lifecycle, so updates stop when the view is destroyed and a
            // rebuilt view receives the latest state again.
            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                showProgressBar(state.isLoading)
                state.dashboardData.let {
                    dashboardTitle.text = it.title
                    dashboardAuthor.text = it.authorInfo.name
                    dashboardDateOfPublication.text = it.dateOfPublication
                    dashboardDateOfEnd.text = it.dateOfExpiration
                    // Voting and time progress share the dashboard_progress format, while the bars
                    // get each value converted with toInt().
                    dashboardVotingProgress.text = root.context.getString(
                        R.string.dashboard_progress,
                        it.voteProgress
                    )
                    dashboardVotingProgressBar.progress = it.voteProgress.toInt()
                    dashboardTimeProgress.text = root.context.getString(
                        R.string.dashboard_progress,
                        it.timeProgress
                    )
                    dashboardTimeProgressBar.progress = it.timeProgress.toInt()

                    // Counts are set through plain string templates, which is why SetTextI18n is
                    // suppressed on this method.
                    dashboardAllText.text = "${it.all}"
                    dashboardVotedText.text = "${it.voted}"
                    dashboardVotedOnPaperText.text = "${it.votedOnPaper}"
                    dashboardNoVotedText.text = "${it.didNotVote}"
                    dashboardNoVoterText.text = "${it.noVoter}"
                    dashboardVotingRejectedText.text = "${it.refusedToVote}"
                }
                // Runs for every emitted state, loading ones included, with that state's
                // placements.
                adapter.setItems(state.placements)
            }
        }
    }

    /**
     * Returns the title and count labels of all six cards to the medium font; each card click
     * calls this before bolding its own pair.
     */
    private fun unselectAllTypes() {
        with(binding) {
            dashboardAllTitle.typeface = getFont(binding.root.context, R.font.inter_medium)
            dashboardAllText.typeface = getFont(binding.root.context, R.font.inter_medium)
            dashboardVotedTitle.typeface = getFont(binding.root.context, R.font.inter_medium)
            dashboardVotedText.typeface = getFont(binding.root.context, R.font.inter_medium)
            dashboardVotedOnPaperTitle.typeface = getFont(binding.root.context, R.font.inter_medium)
            dashboardVotedOnPaperText.typeface = getFont(binding.root.context, R.font.inter_medium)
            dashboardNoVotedTitle.typeface = getFont(binding.root.context, R.font.inter_medium)
            dashboardNoVotedText.typeface = getFont(binding.root.context, R.font.inter_medium)
            dashboardNoVoterTitle.typeface = getFont(binding.root.context, R.font.inter_medium)
            dashboardNoVoterText.typeface = getFont(binding.root.context, R.font.inter_medium)
            dashboardVotingRejectedTitle.typeface =
                getFont(binding.root.context, R.font.inter_medium)
            dashboardVotingRejectedText.typeface = getFont(binding.root.context, R.font.inter_medium)
        }
    }

}
