/*
 * Shows the accountants of the organisation whose id is passed to create(), with a progress bar
 * while they load. onViewCreated attaches the adapter and a vertical divider, then observes the
 * view model's state, toggling the progress bar and replacing the adapter's items on each
 * emission. Only after that does it ask the view model to load by id.
 */
package me.brilalia.registry.detail.accountant

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentOrganisationAccountantBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty

class OrganisationAccountantFragment : Fragment(R.layout.fragment_organisation_accountant) {

    // Reads the id passed in through create()
    private val id: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_ID
        val value = thisRef.arguments?.get(key)
        // A value of any type other than String is rejected here with an explicit
        // ClassCastException.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        // If the argument is missing, value is null and this non-null cast fails, so the fragment
        // must be built through create().
        value as String
    }
    private val binding: FragmentOrganisationAccountantBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: OrganisationAccountantViewModel by viewModel()
    private val adapter: AccountantAdapter by lazy { AccountantAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.accountants.adapter = adapter
        binding.accountants.addItemDecoration(DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL))

        // Observing with viewLifecycleOwner ties the observer to the view, not the fragment, so a
        // recreated view does not stack observers.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
            // The whole list is replaced with the latest state, not merged.
            adapter.items = state.accountants
        }

        viewModel.onViewCreated(id)
    }

    companion object {

        private const val EXTRA_ID = "EXTRA_ID"

        /**
         * Stores the id under EXTRA_ID, the key the id delegate reads back.
         */
        fun create(id: String) = OrganisationAccountantFragment().withArgs(EXTRA_ID to id)
    }
}
