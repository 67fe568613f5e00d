/*
 * Shows an organisation's purchase list. The fragment takes the organisation id from its
 * arguments, gives it to its view model when the view is created, and redraws the sum label and
 * the list on each new view state.
 */
package me.brilalia.registry.detail.purchase

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kotlin.reflect.KProperty

import me.brilalia.R
import me.brilalia.databinding.FragmentOrganisationPurchaseBinding
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs

import org.koin.android.viewmodel.ext.android.viewModel

class OrganisationPurchaseFragment : Fragment(R.layout.fragment_organisation_purchase) {

    // Reads the organisation id from the fragment arguments
    private val id: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_ID
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }
    private val binding: FragmentOrganisationPurchaseBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: OrganisationPurchaseViewModel by viewModel()
    /**
     * Lazy and held by the fragment, so the same adapter instance is reattached on each new view.
     */
    internal val adapter: PurchaseAdapter by lazy { PurchaseAdapter() }

    companion object {
        private const val EXTRA_ID = "EXTRA_ID"

        /**
         * This stores the id under EXTRA_ID, the key the delegate above reads it back with.
         */
        fun create(id: String) = OrganisationPurchaseFragment().withArgs(EXTRA_ID to id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.purchases.adapter = adapter

        viewModel.run {

            // The observer is tied to the view lifecycle, so it stops when the view is destroyed
            // and is registered again on the next view.
            viewState.observe(viewLifecycleOwner) { viewState ->
                val scale = viewState.purchases.firstOrNull()?.scale ?: ""
                binding.sum.text = getString(R.string.sum, scale)
                adapter.setItems(viewState.purchases)
            }

            // Called after the observer is registered, and it runs again on every view recreation,
            // each time reloading the purchases.
            onViewCreated(id)
        }
    }
}
