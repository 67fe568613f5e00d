/*
 * Shows a searchable list of placements for one house and opens the role screen for the one
 * tapped. The fragment is built through create, which stores the house id in its arguments. That
 * id is read lazily and handed to AddCompanyViewModel as a Koin parameter, so the arguments must
 * be set before the view model is first touched. Search text goes to the view model, and each view
 * state it emits drives the progress bar and the adapter's rows.
 */
package me.brilalia.apartments.add.company

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.observe
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.apartments.add.role.AddRoleFragment
import me.brilalia.databinding.FragmentAddCompanyBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val EXTRA_HOUSE_ID = "EXTRA_HOUSE_ID"

class AddCompanyFragment : Fragment(R.layout.fragment_add_company) {

    // Reads the house id from the fragment arguments; fails if it is missing or not an Int
    private val houseExtraId: Int by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_HOUSE_ID
        val result = thisRef.arguments?.get(key)
        if (result != null && result !is Int) {
            throw ClassCastException("Property for $key has different class type")
        }
        result as Int
    }
    private val binding by viewBinding<FragmentAddCompanyBinding>(CreateMethod.BIND)
    /**
     * The view model is created on first access with houseExtraId as its constructor parameter, so
     * a fragment made without create fails here.
     */
    private val viewModel: AddCompanyViewModel by viewModel {
        parametersOf(houseExtraId)
    }
    private val adapter: CompanyAdapter by lazy {
        // A tapped placement with a null id is ignored; a null shortName is passed on as an empty
        // string.
        CompanyAdapter { placement ->
            placement.id?.let { id ->
                replaceFragment(AddRoleFragment.create(id,placement.shortName.orEmpty()))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.search.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                //not used
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke, including deleting the last character, sends the whole current
                // text, so the view model refilters each time.
                viewModel.onSearchChanged(s.toString())
            }
        })
        binding.companies.adapter = adapter
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so no state
        // reaches a destroyed binding.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
            // With no search the full list is shown; a query that matches nothing shows no rows.
            if (state.searchedPlacements != null) {
                adapter.setItems(state.searchedPlacements)
            } else {
                adapter.setItems(state.placements)
            }
        }
    }

    companion object {
        fun create(
            houseExtraId: Int
        ): AddCompanyFragment {
            // Only this factory puts EXTRA_HOUSE_ID into the arguments that houseExtraId reads.
            return AddCompanyFragment().withArgs(EXTRA_HOUSE_ID to houseExtraId)
        }
    }

}
