/*
 * Shows the membership screen. The enter button asks MembershipViewModel to bind a house, its view
 * state drives the progress bar, and its OpenAddCompanyScreen action swaps in AddCompanyFragment.
 * The toolbar's back navigation depends on the OpenFrom value that create stores in the arguments.
 */
package me.brilalia.apartments.request

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kotlin.reflect.KProperty

import me.brilalia.R
import me.brilalia.apartments.add.company.AddCompanyFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentMembershipBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs

import org.koin.android.viewmodel.ext.android.viewModel

class MembershipFragment : Fragment(R.layout.fragment_membership) {

    // Reads the opening source from the fragment arguments; it must be present and of type OpenFrom
    private val openedFrom: OpenFrom by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(KEY_OPENED_FROM)
        // A present value of another type fails here with a named ClassCastException. A missing
        // value passes this check and fails at the cast below instead, because null cannot be cast
        // to the non-null OpenFrom.
        if (value != null && value !is OpenFrom) {
            throw ClassCastException("Property for $KEY_OPENED_FROM has different class type")
        }
        value as OpenFrom
    }
    /**
     * Binds to the view inflated from the layout passed to the Fragment constructor.
     */
    private val binding: FragmentMembershipBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: MembershipViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            when (openedFrom) {
                // Only MENU passes the menu back-stack tag; every other source calls backToRoot
                // with no tag.
                OpenFrom.MENU -> backToRoot(BACK_STACK_TAG_FOR_MENU)
                else -> backToRoot()
            }
        }

        binding.enterButton.setOnClickListener {
            viewModel.onEnterButtonClicked()
        }

        // Both observers use viewLifecycleOwner, so they follow the view's lifecycle rather than
        // the fragment's, which can outlive its view.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showProgressBar(viewState.isLoading)
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is MembershipAction.OpenAddCompanyScreen -> {
                    // The house id comes from the action, so the new screen gets the same id the
                    // view model bound.
                    replaceFragment(AddCompanyFragment.create(action.houseExtraId))
                }
            }
        }
    }

    companion object {
        private const val KEY_OPENED_FROM = "EXTRA_OPENED_FROM"
        private const val BACK_STACK_TAG_FOR_MENU = "MENU_BACK_STACK_TAG"

        /**
         * Build the fragment through create, because openedFrom is read only from the arguments
         * stored under KEY_OPENED_FROM.
         */
        fun create(openedFrom: OpenFrom) : MembershipFragment = MembershipFragment().withArgs(KEY_OPENED_FROM to openedFrom)
    }
}
