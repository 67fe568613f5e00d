/*
 * Shows an organisation's tax entries for the id passed in its arguments. create stores that id
 * under EXTRA_ID. onViewCreated attaches the list adapter, subscribes to the view model's state
 * and then asks the view model to load taxes for the id. Each state update refreshes the summary
 * line and replaces the adapter's items.
 */
package me.brilalia.registry.detail.taxes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentOrganisationTaxesBinding
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

class OrganisationTaxesFragment : Fragment(R.layout.fragment_organisation_taxes) {

    // Reads the id from the fragment arguments; fails if it is missing or not a String
    private val id: String by BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val key = EXTRA_ID
        // arguments is nullable, so a fragment built without create yields null here, and the cast
        // below then fails.
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }

    private val binding: FragmentOrganisationTaxesBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: OrganisationTaxesViewModel by viewModel()

    /**
     * Being lazy, one adapter lives per fragment instance and is reattached whenever the view is
     * recreated.
     */
    internal val adapter: TaxesAdapter by lazy {
        TaxesAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            taxes.adapter = adapter

            // The observer is tied to viewLifecycleOwner, so it stops with the view rather than
            // the fragment. The summary uses only the first entry's scale; with an empty list
            // R.string.sum gets an empty string.
            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                sum.text = getString(
                    R.string.sum,
                    state.taxes.firstOrNull()?.scale ?: ""
                )
                adapter.setItems(state.taxes)
            }
        }

        // This runs after the observer is registered, so the loaded state reaches this view.
        viewModel.onViewCreated(id)
    }

    companion object {

        private const val EXTRA_ID = "EXTRA_ID"

        fun create(id: String): OrganisationTaxesFragment =
            OrganisationTaxesFragment().withArgs(
                EXTRA_ID to id
            )
    }
}
