/*
 * Shows the address step of request creation as a two-column grid and turns view-model output into
 * screen changes. The view model's state drives the progress bar, the choice between the error
 * layout and the list, and the list contents. Its one-off actions are mapped to fragment
 * replacements or an information dialog. Item taps, refresh, back and close are all forwarded to
 * the view model, so the fragment holds no selection logic of its own.
 */
package me.brilalia.requests.create.address

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import me.brilalia.R
import me.brilalia.apartments.add.company.AddCompanyFragment
import me.brilalia.databinding.FragmentAddAddressRequestBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.requests.create.organisation.CreateRequestOrganisationFragment
import me.brilalia.requests.create.place.CreateRequestPlaceFragment
import me.brilalia.usecases.models.AddressLocationInfo
import org.koin.android.viewmodel.ext.android.viewModel

class CreateRequestAddressFragment : Fragment(R.layout.fragment_add_address_request) {

    private lateinit var binding: FragmentAddAddressRequestBinding
    private val viewModel: CreateRequestAddressViewModel by viewModel()
    private val addressAdapter: CreateRequestAddressAdapter by lazy {
        CreateRequestAddressAdapter(::onItemClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddAddressRequestBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.close -> {
                    viewModel.onCloseClicked()
                    // The view model hears about the close before the back stack is unwound to the
                    // requests tag.
                    backToRoot("REQUESTS_BACK_STACK_TAG")
                }
            }

            // Returning true marks every menu click as handled, including items other than close.
            true
        }

        binding.addressRecyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.addressRecyclerView.adapter = addressAdapter

        binding.refreshButton.setOnClickListener {
            viewModel.onRefreshButtonClicked()
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showProgressBar(viewState.isLoading)
            binding.errorLayout.isVisible = viewState.isError
            // The list and the error layout are mutually exclusive, so a failed load hides the
            // list even though its items are still set on the next line.
            binding.addressRecyclerView.isVisible = viewState.isError.not()
            addressAdapter.setItems(items = viewState.addressList)
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is CreateRequestAddressAction.OpenCreateRequestPlaceScreen -> {
                    replaceFragment(CreateRequestPlaceFragment())
                }

                is CreateRequestAddressAction.OpenAddApartmentAddressScreen -> {
                    // Unlike the other destinations, this screen is pushed with an explicit
                    // addresses back-stack tag.
                    replaceFragment(AddCompanyFragment.create(222), backStackTag = "ADDRESSES_BACK_STACK_TAG")
                }

                is CreateRequestAddressAction.ShowInformationDialog -> {
                    showInformationDialog()
                }

                is CreateRequestAddressAction.OpenCreateRequestOrganisationScreen -> {
                    replaceFragment(CreateRequestOrganisationFragment())
                }
            }
        }

        // Called only after both observers are registered, so any state or action it produces
        // reaches a view that is already wired up.
        viewModel.onViewCreated()
    }

    private fun onItemClicked(item: AddressLocationInfo) {
        viewModel.onItemClicked(info = item)
    }

    private fun showInformationDialog() {
        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.apartment_added_title)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

}
