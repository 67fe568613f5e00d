/*
 * Shows the organisations at the same address as the one whose id it receives. create puts the id
 * into the arguments, and the delegate reads it back. onViewCreated sets up the list, observes the
 * view state to drive the progress bar and the items, and then asks the view model to load.
 */
package me.brilalia.registry.detail.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentOrganisationSameAddressBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

class OrganisationSameAddressFragment : Fragment(R.layout.fragment_organisation_same_address) {

    // Reads the id argument; fails if it is missing or not a String
    private val id: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_ID)
        // A non-String value fails here with a message that names the key, while a missing value
        // passes this check and fails at the cast below.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_ID has different class type")
        }
        value as String
    }

    private val binding: FragmentOrganisationSameAddressBinding by viewBinding()

    private val viewModel: OrganisationSameAddressViewModel by viewModel()

    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached to each new view.
     */
    private val adapter by lazy { OrganisationAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.organisations.adapter = adapter
        binding.organisations.addItemDecoration(
            DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
        )
        // Observing with viewLifecycleOwner ties the observer to the current view, so a recreated
        // view does not stack a second observer.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
            // Every state emission resets the list, even when only the loading flag changed.
            adapter.setItems(state.organisations)
        }
        // This runs on each view creation, so recreating the view starts a new fetch.
        viewModel.onViewCreated(id)
    }

    companion object {
        private const val EXTRA_ID = "EXTRA_ID"

        /**
         * Use this instead of the constructor; without the EXTRA_ID argument, reading id throws.
         */
        fun create(id: String): OrganisationSameAddressFragment {
            return OrganisationSameAddressFragment()
                .withArgs(
                    EXTRA_ID to id
                )
        }
    }
}
