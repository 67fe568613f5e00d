/*
 * Shows the purchases of one organisation. create stores the id in the fragment arguments, where
 * the id delegate reads it back. When the view is created, the fragment attaches a
 * PurchaseAdapter, observes the view model's state and asks the view model to load that id. Each
 * new state rewrites the sum label and hands the purchase list to the adapter.
 */
package me.brilalia.registry.detail.samruk

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentOrganisationPurchaseBinding
import me.brilalia.registry.detail.purchase.PurchaseAdapter
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

class OrganisationSamrukFragment : Fragment(R.layout.fragment_organisation_purchase) {

    // Reads the id from the fragment arguments; fails if it is missing or not a String
    private val id: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_ID
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }

    private val binding: FragmentOrganisationPurchaseBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: OrganisationSamrukViewModel by viewModel()

    private val adapter by lazy {
        PurchaseAdapter()
    }

    companion object {
        private const val EXTRA_ID = "EXTRA_ID"

        fun create(id: String) = OrganisationSamrukFragment().withArgs(
            EXTRA_ID to id
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            purchases.adapter = adapter

            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                sum.text =
                    getString(R.string.sum, state.purchases.firstOrNull()?.scale.orEmpty())
                adapter.setItems(state.purchases)
            }
        }

        // This call comes after the observer is registered, so the state it produces reaches the
        // views.
        viewModel.onViewCreated(id)
    }
}
