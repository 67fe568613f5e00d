/*
 * Shows an organisation's affiliates as a vertical list with dividers. An instance is built
 * through create, which stores the organisation id in the arguments. onViewCreated attaches the
 * adapter, observes the view model's state to toggle the progress bar and replace the items, and
 * then asks the view model to load with that id.
 */
package me.brilalia.registry.detail.affiliates

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentOrganisationAffilatesBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.registry.usecases.models.OrganisationAffilatesInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

class OrganisationAffilatesFragment : Fragment(R.layout.fragment_organisation_affilates) {

    private val viewModel by viewModel<OrganisationAffilatesViewModel>()
    private val binding by viewBinding<FragmentOrganisationAffilatesBinding>(CreateMethod.BIND)
    private val adapter by lazy { OrganisationAffilatesAdapter() }

    // Reads the id from the fragment arguments; fails if it is missing or not a String
    private val id: String by BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val key = EXTRA_ID
        val result = thisRef.arguments?.get(key)
        // Only a non-null value of the wrong type reaches this throw; a null result instead fails
        // at the cast below.
        if (result != null && result !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        result as String
    }

    companion object {

        fun create(id: String): OrganisationAffilatesFragment {
            // Keeping the id in the arguments means it is still there when the system recreates
            // the fragment.
            return OrganisationAffilatesFragment().withArgs(EXTRA_ID to id)
        }

        private const val EXTRA_ID = "EXTRA_ID"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.affilates.also {
            it.setAdapter(adapter)
            it.addItemDecoration(DividerItemDecoration(binding.root.context, RecyclerView.VERTICAL))
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; each emission
        // re-applies the loading flag and the whole list.
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
            updateList(it.affilates)
        }
        // Runs on every view creation, so returning from the back stack starts a fresh load.
        viewModel.onViewCreated(id)
    }

    private fun updateList(items: List<OrganisationAffilatesInfo>) {
        adapter.setItems(items)
    }
}
