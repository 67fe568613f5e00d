/*
 * Shows the employees of the apartment whose id is passed in the fragment arguments, and lets the
 * user remove one with a reason. The create factory stores the id, the apartmentId delegate reads
 * it back, and the view model is built with it. The view state drives the progress bar and the
 * adapter's items. Tapping an item opens a reason sheet that asks the view model to delete the
 * employee. The view model's result action then opens a result sheet whose callback reloads the
 * list.
 */
package me.brilalia.employees

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.bottomsheets.ReasonBottomSheetDialog
import me.brilalia.databinding.FragmentListOfEmployeesBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ListOfEmployeesFragment : Fragment(R.layout.fragment_list_of_employees) {

    // Reads the String argument stored under EXTRA_ID; fails if it is missing or of another type.
    private val apartmentId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_ID
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }
    /**
     * Koin builds the view model lazily, so apartmentId is only read on first access in
     * onViewCreated, when the arguments are already attached.
     */
    private val viewModel: ListOfEmployeesViewModel by viewModel { parametersOf(apartmentId) }
    private val binding by viewBinding<FragmentListOfEmployeesBinding>(CreateMethod.BIND)

    /**
     * The adapter hands the tapped employee's user id to showReasonBottomSheet.
     */
    private val adapter: EmployeesAdapter by lazy {
        EmployeesAdapter(::showReasonBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            employees.adapter = adapter
            // Both observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed.
            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                showProgressBar(state.isLoading)
                adapter.setItems(state.employees)
            }
            viewModel.actions.observe(viewLifecycleOwner) { action ->
                when (action) {
                    is ListOfEmployeesAction.ShowSuccessDialog -> showResultBottomSheetDialog(true)
                    is ListOfEmployeesAction.ShowErrorDialog -> showResultBottomSheetDialog(false)
                }
            }
        }
    }

    private fun showReasonBottomSheet(userId: String) {
        // The reason typed in the sheet is passed as the deletion comment, together with the
        // captured userId.
        val bottomSheet = ReasonBottomSheetDialog { viewModel.onEmployeeDelete(userId, it) }
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    private fun showResultBottomSheetDialog(isSuccessful: Boolean) {
        // The callback reloads the list whether the deletion succeeded or failed.
        val bottomSheet = ResultBottomSheetDialog(isSuccessful) { viewModel.onListRefreshNeeded() }
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    companion object {
        private const val EXTRA_ID = "EXTRA_ID"

        /**
         * Use this factory so that EXTRA_ID is present when apartmentId is read.
         */
        fun create(id: String) = ListOfEmployeesFragment().withArgs(EXTRA_ID to id)
    }
}
