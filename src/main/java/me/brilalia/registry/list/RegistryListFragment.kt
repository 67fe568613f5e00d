/*
 * Shows the organisation list from the registry view model, which is shared with the host
 * activity, and opens an organisation's detail screen on tap. The adapter is created once and
 * reused, and each viewState emission replaces its items.
 */
package me.brilalia.registry.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentRegistryListBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.registry.detail.main.OrganisationMainFragment
import me.brilalia.registry.main.RegistryMainViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class RegistryListFragment : Fragment(R.layout.fragment_registry_list) {
    /**
     * CreateMethod.BIND binds to the view already inflated from the layout given to the Fragment
     * constructor, so the binding is usable only from onViewCreated onwards.
     */
    private val binding: FragmentRegistryListBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: RegistryMainViewModel by sharedViewModel()
    /**
     * Lazy, so the same adapter instance is reused when the view is recreated. Tapping a row
     * replaces the current screen with OrganisationMainFragment for that item's id and name.
     */
    private val adapter by lazy {
        RegistryAdapter {
            replaceFragment(OrganisationMainFragment.create(it.id, name = it.name))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.registryRecyclerView.adapter = adapter
        // Shows filteredOrganisations while a search or filter is active, even when it is empty;
        // otherwise the full organisations list is shown.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            adapter.setItems(
                items = viewState.filteredOrganisations
                    ?: viewState.organisations
            )
        }
    }
}
