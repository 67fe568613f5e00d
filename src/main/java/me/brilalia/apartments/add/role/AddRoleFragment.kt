/*
 * Shows a role-choice screen with three buttons and forwards each click to AddRoleViewModel, which
 * is built with the id taken from the fragment arguments. The create method writes the id and
 * title into the arguments. The lazy delegates read them back on first use, so a fragment built
 * without create fails when the view model or title is first reached. The screen observes view
 * state to toggle the progress bar, and it observes actions to return to the root of the addresses
 * back stack.
 */
package me.brilalia.apartments.add.role

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentAddRoleBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val EXTRA_TITLE = "EXTRA_TITLE"

class AddRoleFragment : Fragment(R.layout.fragment_add_role) {

    // Reads the String argument from the bundle; fails when it is missing or of another type
    private val argId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "EXTRA_ID"
        // This is null when the arguments are missing or lack the key, and the cast below then
        // throws.
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }
    private val argTitle: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_TITLE
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }

    /**
     * BIND attaches the binding to the view already inflated from the layout passed to the
     * constructor.
     */
    private val binding: FragmentAddRoleBinding by viewBinding<FragmentAddRoleBinding>(CreateMethod.BIND)

    /**
     * The lazy lookup reads argId only when viewModel is first used, which happens in
     * onViewCreated.
     */
    private val viewModel: AddRoleViewModel by viewModel { parametersOf(argId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            toolbar.title = argTitle

            owner.setOnClickListener {
                viewModel.onOwnerClicked()
            }

            prManager.setOnClickListener {
                viewModel.onPrManagerClicked()
            }

            employee.setOnClickListener {
                viewModel.onEmployeeClicked()
            }
        }

        // Tying observers to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
        }

        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is AddRoleAction.GoToRoot -> backToRoot("ADDRESSES_BACK_STACK_TAG")
            }
        }
    }

    companion object {
        /**
         * The keys must match the ones the delegates read, "EXTRA_ID" and EXTRA_TITLE.
         */
        fun create(id: String, title: String): AddRoleFragment =
            AddRoleFragment().withArgs(
                "EXTRA_ID" to id,
                EXTRA_TITLE to title
            )
    }
}
