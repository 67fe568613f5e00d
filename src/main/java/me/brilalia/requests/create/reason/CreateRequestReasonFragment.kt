/*
 * Hosts the reason-selection step of creating a request: a list of reasons, an address spinner and
 * a refresh button for the error state. User events (item clicks, spinner selection, refresh,
 * close) go to the view model. Its viewState drives the progress bar, the error visibility and the
 * list contents. Its one-shot actions either navigate to another screen or refill the spinner.
 * viewModel.onViewCreated is called last, after both observers are registered.
 */
package me.brilalia.requests.create.reason

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.R
import me.brilalia.apartments.add.city.AddApartmentCityFragment
import me.brilalia.databinding.FragmentAddReasonRequestBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.requests.create.description.CreateRequestDescriptionFragment
import me.brilalia.usecases.models.PlaceArrayInfo
import org.koin.android.viewmodel.ext.android.viewModel

class CreateRequestReasonFragment : Fragment(R.layout.fragment_add_reason_request) {

    private lateinit var binding: FragmentAddReasonRequestBinding
    internal val viewModel : CreateRequestReasonViewModel by viewModel()

    /**
     * The adapter is created lazily so the click lambda can reach viewModel, and it is built on
     * first use in onViewCreated.
     */
    private val reasonAdapter by lazy {
        CreateRequestReasonAdapter{
            viewModel.onItemClicked(it)
        }
    }

    /**
     * This is lazy because requireContext() fails before the fragment is attached. It is first
     * used in onViewCreated, when a context exists.
     */
    private val addressAdapter by lazy {
        ArrayAdapter<PlaceArrayInfo>(requireContext(),
            R.layout.simple_spinner_item
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAddReasonRequestBinding.bind(view)
        with(binding) {
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.close -> {
                        viewModel.onCloseClicked()
                        backToRoot("REQUESTS_BACK_STACK_TAG")
                    }
                }
                // Returning true marks every menu click as handled, including ids other than
                // close.
                true
            }

            reasonsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            reasonsRecyclerView.adapter = reasonAdapter

            addressAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            addressSpinner.adapter = addressAdapter
            addressSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Every selection is reported to the view model by position. A selection
                    // change made by setSelection below may also arrive here.
                    viewModel.setSelectedItem(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }

            refreshButton.setOnClickListener {
                viewModel.onRefreshButtonClicked()
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)

            // The error state hides the reason list and shows the error layout. The list items are
            // still replaced below either way.
            binding.errorLayout.isVisible = state.isError
            binding.reasonsRecyclerView.isVisible = !state.isError

            reasonAdapter.setItems(state.allItems)
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is CreateRequestReasonAction.OpenAddApartmentAddressScreen -> replaceFragment(AddApartmentCityFragment())
                is CreateRequestReasonAction.OpenCreateRequestDescriptionScreen -> replaceFragment(CreateRequestDescriptionFragment())
                is CreateRequestReasonAction.SetSpinnerList -> {
                    // Clearing first keeps repeated SetSpinnerList actions from appending
                    // duplicates. The position must be a valid index into the new list.
                    addressAdapter.clear()
                    addressAdapter.addAll(action.list)
                    binding.addressSpinner.setSelection(action.position)
                }
            }
        }

        viewModel.onViewCreated()
    }
}
