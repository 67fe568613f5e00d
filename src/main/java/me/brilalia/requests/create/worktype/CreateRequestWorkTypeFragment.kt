/*
 * Screen where the user picks a work type from a two-column grid and an address from a spinner,
 * with the decisions left to a Koin-injected view model. Taps, spinner selections, refresh and
 * close are forwarded to the view model. Its view state drives the progress bar, the error layout
 * and the grid. Its one-off actions either navigate to the reason screen or refill the spinner.
 * viewModel.onViewCreated is called last, after both observers are attached.
 */
package me.brilalia.requests.create.worktype

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.android.viewmodel.ext.android.viewModel

import me.brilalia.R
import me.brilalia.databinding.FragmentAddWorkTypeRequestBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.requests.create.reason.CreateRequestReasonFragment
import me.brilalia.usecases.models.PlaceArrayInfo

class CreateRequestWorkTypeFragment : Fragment(R.layout.fragment_add_work_type_request) {

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var binding: FragmentAddWorkTypeRequestBinding

    private val viewModel: CreateRequestWorkTypeViewModel by viewModel()

    private val workTypeAdapter: CreateRequestWorkTypeAdapter by lazy {
        CreateRequestWorkTypeAdapter(onItemClicked = { categoryItem ->
            viewModel.onItemClicked(categoryItem)
        })
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; its first use is
     * inside onViewCreated.
     */
    private val addressAdapter: ArrayAdapter<PlaceArrayInfo> by lazy {
        ArrayAdapter(requireContext(), R.layout.simple_spinner_item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddWorkTypeRequestBinding.bind(view).apply {
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.close) {
                    viewModel.onCloseClicked()
                    // Close is reported to the view model before the requests back stack is popped
                    // to its root.
                    backToRoot("REQUESTS_BACK_STACK_TAG")
                }
                // Returns true for every menu item, so any click is marked handled even when it is
                // not close.
                return@setOnMenuItemClickListener true
            }
            workTypesRecyclerView.layoutManager = GridLayoutManager(context, 2)
            workTypesRecyclerView.adapter = workTypeAdapter

            addressAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            addressSpinner.adapter = addressAdapter
            addressSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Only the position is sent; it indexes the list last delivered through
                        // SetSpinnerList.
                        viewModel.setSelectedItem(position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
            refreshButton.setOnClickListener {
                viewModel.onRefreshButtonClicked()
            }
        }
        with(viewModel) {
            viewState.observe(viewLifecycleOwner) { state ->
                showProgressBar(state.isLoading)
                binding.errorLayout.isVisible = state.isError
                // The grid and the error layout are never visible together.
                binding.workTypesRecyclerView.isVisible = state.isError.not()
                workTypeAdapter.setItems(state.allItems)
            }
            actions.observe(viewLifecycleOwner) { action ->
                if (action is CreateRequestWorkTypeAction.OpenCreateRequestReasonScreen) {
                    replaceFragment(CreateRequestReasonFragment())

                } else if (action is CreateRequestWorkTypeAction.SetSpinnerList) {
                    // Clearing and then adding replaces the spinner contents. setSelection can
                    // then fire onItemSelected, which sends the index back to the view model.
                    addressAdapter.clear()
                    addressAdapter.addAll(action.list)
                    binding.addressSpinner.setSelection(action.index)
                }
            }
        }

        viewModel.onViewCreated()
    }
}
