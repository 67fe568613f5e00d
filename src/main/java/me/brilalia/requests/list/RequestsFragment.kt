/*
 * Shows the request list with status filter chips, a tab switch between the user's own requests
 * and organisation requests, and loading, error and empty states. Menu, button, chip and tab
 * input, plus filter results posted by other screens, all go to the view model. It answers with a
 * new view state that redraws the list, or with one-off actions that open screens or dialogs. The
 * create, chat and IIN screens opened from here share one back-stack tag, while the filter screen
 * is opened without it.
 */
package me.brilalia.requests.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import me.brilalia.R
import me.brilalia.databinding.FragmentRequestsBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.login.iin.EnterIinFragment
import me.brilalia.login.iin.OpenedFrom
import me.brilalia.requests.chat.RequestChatFragment
import me.brilalia.requests.create.address.CreateRequestAddressFragment
import me.brilalia.requests.list.models.FilterRequestStatus
import me.brilalia.requests.list.models.RequestStatus
import me.brilalia.requests.list.models.Texts
import me.brilalia.usecases.models.RequestInfo
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Passed to replaceFragment for the create-request, chat and IIN screens so they go under one
 * back-stack name.
 */
private const val REQUESTS_BACK_STACK_TAG = "REQUESTS_BACK_STACK_TAG"

class RequestsFragment : Fragment(R.layout.fragment_requests) {

    private lateinit var binding: FragmentRequestsBinding

    /**
     * Koin builds the view model with a Texts of six localized period labels; getString runs then,
     * on first access.
     */
    private val viewModel: RequestsViewModel by viewModel {
        parametersOf(
            Texts(
                getString(R.string.all),
                getString(R.string.the_latest),
                getString(R.string.today),
                getString(R.string.yesterday),
                getString(R.string.for_week),
                getString(R.string.for_month)
            )
        )
    }

    /**
     * Item clicks go to onItemClicked, which opens that request's chat.
     */
    private val adapter: RequestsAdapter by lazy {
        RequestsAdapter(::onItemClicked) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRequestsBinding.bind(view)

        // Returns true for every menu item, which marks the click as handled even when the item
        // isn't open_filter.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.open_filter -> viewModel.onFilterClicked()
            }
            true
        }

        binding.requestsRecyclerView.adapter = adapter

        binding.createRequestButton.setOnClickListener { viewModel.onCreateRequestClicked() }
        binding.refreshButton.setOnClickListener { viewModel.onRefreshButtonClicked() }

        // Chip ids are the hash codes of the status types, which the view model filters by.
        binding.filter.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onFilterSelected(checkedId)
        }

        // Position 0 is the own-requests tab and any other position is the organisation tab,
        // matching the order in which showManagementSelector adds them.
        binding.fromOrganizationTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) viewModel.onMyRequestsClicked() else viewModel.onRcRequestsClicked()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // Results posted to the activity's fragment manager under REQUESTS_KEY arrive here. If
        // FILTERS_KEY is missing or not a Map, the safe cast gives null and nothing is passed on.
        // The listener is tied to the view lifecycle.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUESTS_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            (bundle.getSerializable("FILTERS_KEY") as? Map<*, *>)?.let { viewModel.onFiltersChanged(it) }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
            // An error hides the list. The empty layout shows only with no loading, no error and
            // zero filtered items; for example, loading true hides it even when the list is empty.
            binding.errorLayout.isVisible = state.isError
            binding.requestsRecyclerView.isVisible = !state.isError
            binding.emptyLayout.isVisible =
                !state.isLoading && !state.isError && state.filteredRequests.isEmpty()
            // Items are set even during an error, so the list already holds data when the error
            // clears.
            adapter.setItems(state.filteredRequests)
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is RequestsFragmentAction.OpenFilterScreen -> replaceFragment(
                    RequestsFilterFragment.create(action.requests, action.filterMap)
                )
                is RequestsFragmentAction.ShowManagementSelector -> showManagementSelector(action.lastSelectedTab)
                is RequestsFragmentAction.OpenCreateRequestAddressScreen -> replaceFragment(
                    CreateRequestAddressFragment(),
                    backStackTag = REQUESTS_BACK_STACK_TAG
                )
                is RequestsFragmentAction.ShowIinInformationDialog -> showIinInformationDialog()
                is RequestsFragmentAction.ShowBetaMessage -> showBetaMessage()
                is RequestsFragmentAction.ShowFilterItems -> showFilterItems(
                    action.filtersByStatus,
                    action.selectedFilter
                )
            }
        }

        // Called after every listener and observer is set up, so whatever it triggers finds them
        // ready.
        viewModel.onViewCreated()
    }

    private fun onItemClicked(item: RequestInfo) {
        // Opens the chat for the tapped request by its number and chat id.
        replaceFragment(
            RequestChatFragment.create(item.requestNumber, item.chatId),
            backStackTag = REQUESTS_BACK_STACK_TAG
        )
    }

    private fun showManagementSelector(lastSelectedTab: Int) {
        binding.tabLayout.isVisible = true
        with(binding.fromOrganizationTab) {
            // Tabs are added only the first time. On later calls the existing tabs stay, and
            // lastSelectedTab has no effect.
            if (tabCount == 0) {
                // On the first call, lastSelectedTab 1 selects the organisation tab and 0 the own
                // tab; selecting a tab here also reaches the listener set in onViewCreated.
                addTab(newTab().setText(R.string.my_requests), lastSelectedTab == 0)
                addTab(newTab().setText(R.string.organisation_requests), lastSelectedTab == 1)
            }
        }
    }

    private fun showFilterItems(filtersByStatus: List<FilterRequestStatus>, selectedFilter: Int?) {
        // Chips are rebuilt from scratch on each call, so the set of statuses and their counts
        // follow the latest list.
        binding.filter.removeAllViews()
        filtersByStatus.forEach {
            val chip = Chip(requireContext(), null, R.attr.ChipChoiceStyle)
            chip.id = it.status.type.hashCode()
            // The label is the status name, a space, then its count, so a count of 3 ends in " 3".
            chip.text = "${getString(it.status.resId)} ${it.count}"
            chip.setChipBackgroundColorResource(R.color.filter_item_selector)
            binding.filter.addView(chip)
        }
        // A null selectedFilter falls back to the ALL chip.
        binding.filter.check(selectedFilter ?: RequestStatus.ALL.type.hashCode())
    }

    private fun showIinInformationDialog() {
        // Yes opens IIN entry marked as opened from REQUESTS; Cancel only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.requests_iin_message)
            .setPositiveButton(R.string.yes_fill_in) { _, _ ->
                replaceFragment(EnterIinFragment.create(OpenedFrom.REQUESTS), backStackTag = REQUESTS_BACK_STACK_TAG)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showBetaMessage() {
        // The only button reports the acknowledgement to the view model. Closing the dialog with
        // Back or an outside tap skips that call, because the dialog stays cancelable.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.important)
            .setMessage(R.string.requests_beta_message)
            .setPositiveButton(R.string.it_is_clear) { _, _ -> viewModel.onOkBetaButtonClicked() }
            .show()
    }
}
