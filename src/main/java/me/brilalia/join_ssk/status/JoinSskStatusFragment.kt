/*
 * Shows the status of the user's join requests and lets them start a new application. The fragment
 * watches the view model's state to switch between loading, error, empty and list layouts. It also
 * watches one-shot actions to open a PDF file. Person types passed in the arguments feed a bottom
 * sheet, and the adapter sends download clicks back to the view model.
 */
package me.brilalia.join_ssk.status

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentJoinSskStatusBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.extensions.toast
import me.brilalia.join_ssk.bottom_sheet.BottomSheetDialog
import me.brilalia.join_ssk.request.legal_entity.LegalEntityRequestFragment
import me.brilalia.usecases.models.DictionaryInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

private const val EXTRA_PERSON_TYPES = "EXTRA_PERSON_TYPES"

class JoinSskStatusFragment : Fragment(R.layout.fragment_join_ssk_status) {

    private val binding: FragmentJoinSskStatusBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: JoinSskStatusViewModel by viewModel()

    // Reads the person types list from the fragment arguments
    private val personTypes: List<DictionaryInfo> by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_PERSON_TYPES)
        // Only a non-list value is rejected here; element types are not checked, which is why the
        // cast below is unchecked.
        if (value != null && value !is List<*>) {
            throw ClassCastException("Property for $EXTRA_PERSON_TYPES has different class type")
        }
        @Suppress("UNCHECKED_CAST")
        value as List<DictionaryInfo>
    }

    /**
     * Lazy creation means the view model is first touched when the adapter is attached in
     * onViewCreated; the two lambdas forward application and evidence download clicks.
     */
    private val adapter: JoinSskStatusAdapter by lazy {
        JoinSskStatusAdapter(
            { viewModel.onDownloadApplicationClicked(it) },
            { viewModel.onDownloadEvidenceClicked(it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            // Returning true marks every menu click as handled, including items other than
            // addApartment.
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.addApartment) {
                    showBottomSheet()
                }
                true
            }
            refreshButton.setOnClickListener { viewModel.onRefreshButtonClicked() }
            fillApplicationButton.setOnClickListener { showBottomSheet() }
            statusRecyclerView.adapter = adapter
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
            // Hiding the error layout while loading means a refresh after an error shows only the
            // progress bar.
            binding.errorLayout.isVisible = state.isError && !state.isLoading
            // The empty layout appears only after a load that finished without error and returned
            // no requests.
            binding.statusLayout.isVisible =
                state.requests.isEmpty() && !state.isLoading && !state.isError
            // List visibility depends only on whether there are requests, so old rows stay visible
            // during loading or error.
            binding.statusRecyclerView.isVisible = state.requests.isNotEmpty()
            adapter.setItems(state.requests)
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is JoinSskStatusAction.OpenSskDocument -> openDocument(action.file)
            }
        }
    }

    private fun showBottomSheet() {
        val bottomSheet = BottomSheetDialog(personTypes) {
            // Picking "UL" opens the legal-entity request screen; "FL" and any other code do
            // nothing.
            when (it.code) {
                "UL" -> replaceFragment(LegalEntityRequestFragment.create(it))
                "FL" -> Unit
            }
        }
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    private fun openDocument(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)

        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireActivity().applicationContext.packageName + ".provider",
            file
        )

        intent.setDataAndType(uri, "application/pdf")
        // The read grant lets the chosen viewer open the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast("No Application available to view PDF")
        }
    }

    companion object {
        /**
         * The list is stored under EXTRA_PERSON_TYPES, which is the key the personTypes delegate
         * reads back.
         */
        fun create(personTypes: List<DictionaryInfo>): JoinSskStatusFragment =
            JoinSskStatusFragment().withArgs(EXTRA_PERSON_TYPES to personTypes)
    }
}
