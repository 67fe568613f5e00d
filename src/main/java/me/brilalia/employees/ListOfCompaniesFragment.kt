/*
 * Displays the view model's addresses as a tappable list and opens ListOfEmployeesFragment for the
 * tapped row. Each state emission toggles the progress bar and replaces all adapter items.
 */
package me.brilalia.employees

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kotlin.LazyThreadSafetyMode

import me.brilalia.R
import me.brilalia.apartments.add.company.CompanyAdapter
import me.brilalia.databinding.FragmentListOfCompaniesBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.usecases.models.PlacementInfo

import org.koin.android.viewmodel.ext.android.getViewModel

class ListOfCompaniesFragment : Fragment(R.layout.fragment_list_of_companies) {

    private val binding by viewBinding<FragmentListOfCompaniesBinding>(CreateMethod.BIND)

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ListOfCompaniesViewModel>() }

    private val adapter by lazy {
        CompanyAdapter {
            // A row with a null id does nothing when tapped. A non-null id is passed to
            // ListOfEmployeesFragment.create.
            it.id?.let {
                replaceFragment(ListOfEmployeesFragment.create(it))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        binding.companies.setAdapter(adapter)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not used after that.
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
            // Only apartmentId and apartmentAddress reach the list, so three AddressFullInfo
            // entries become three PlacementInfo rows.
            adapter.setItems(it.addresses.map { PlacementInfo(it.apartmentId, it.apartmentAddress) })
        }
    }
}
