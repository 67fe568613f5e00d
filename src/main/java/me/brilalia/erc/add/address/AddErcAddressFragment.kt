/*
 * Shows a screen listing addresses in a two-column grid, where the user can pick one, retry after
 * an error, or close the flow. The view model supplies a view state (loading, error, address list)
 * and one-off actions, which the fragment turns into a screen change or an information dialog.
 * Listeners and observers are set up in onViewCreated before the view model is told the view
 * exists.
 */
package me.brilalia.erc.add.address

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import me.brilalia.R
import me.brilalia.apartments.add.city.AddApartmentCityFragment
import me.brilalia.databinding.FragmentAddErcAddressBinding
import me.brilalia.erc.add.email.AddErcEmailFragment
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import org.koin.android.viewmodel.ext.android.viewModel

class AddErcAddressFragment : Fragment(R.layout.fragment_add_erc_address) {

    private val viewModel by viewModel<AddErcAddressViewModel>()
    /**
     * Created lazily on first use, and each item click is passed straight to the view model.
     */
    private val addressAdapter by lazy {
        AddErcAddressAdapter {
            viewModel.onItemClicked(it)
        }
    }

    /**
     * Set only in onViewCreated, so reading it earlier throws.
     */
    private lateinit var binding: FragmentAddErcAddressBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAddErcAddressBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Returns true for every menu item, so clicks are consumed even when the item is not
        // close.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.close){
                viewModel.onCloseClicked()
                // The view model hears about the close before backToRoot runs with this tag.
                backToRoot("MENU_BACK_STACK_TAG")
            }

            true
        }

        binding.addressRecyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.addressRecyclerView.adapter = addressAdapter
        binding.refreshButton.setOnClickListener {
            viewModel.onRefreshButtonClicked()
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
            // The error layout and the list are never shown together.
            binding.errorLayout.visibility = if (it.isError) View.VISIBLE else View.GONE
            binding.addressRecyclerView.visibility = if (it.isError) View.GONE else View.VISIBLE
            addressAdapter.setItems(it.addressList)
        }

        viewModel.actions.observe(viewLifecycleOwner) {
            // Only the apartment address screen is pushed with a back stack tag.
            when (it) {
                is AddErcAddressAction.OpenAddErcEmailScreen -> replaceFragment(AddErcEmailFragment())
                is AddErcAddressAction.OpenAddApartmentAddressScreen -> replaceFragment(AddApartmentCityFragment(), backStackTag = "ADDRESSES_BACK_STACK_TAG")
                is AddErcAddressAction.ShowInformationDialog -> showInformationDialog()
                is AddErcAddressAction.ShowRefusedInformationDialog -> showRefusedInformationDialog()
            }
        }

        // Called last, so the observers above already receive its first state and actions.
        viewModel.onViewCreated()
    }

    private fun showInformationDialog() {
        // The positive button has a null listener, so it only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.apartment_added_title)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showRefusedInformationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.refused_erc_info)
            .setPositiveButton(R.string.it_is_clear, null)
            .show()
    }
}
