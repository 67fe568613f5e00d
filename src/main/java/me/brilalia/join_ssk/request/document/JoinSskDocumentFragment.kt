/*
 * Lets the user download a document by id and open it as a PDF in another app. A click on the
 * download text passes the id from the arguments to the view model. The view model's loading state
 * drives the progress bar, and its OpenDocument action carries the downloaded file to
 * openDocument. openDocument wraps the file in a FileProvider content URI and fires an ACTION_VIEW
 * intent.
 */
package me.brilalia.join_ssk.request.document

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentJoinSskDocumentBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.showProgressBar
import me.brilalia.extensions.toast
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

class JoinSskDocumentFragment : Fragment(R.layout.fragment_join_ssk_document) {

    // Reads the document id passed under EXTRA_ID; fails if it is missing or not a String
    private val documentId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_ID)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_ID has different class type")
        }
        value as String
    }
    private val binding: FragmentJoinSskDocumentBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: JoinSskDocumentViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        observeViewModel()
    }

    private fun initUi() {
        // Back goes through backToRoot with the fixed tag MENU_BACK_STACK_TAG instead of the
        // activity's back press.
        binding.backButton.setOnClickListener { backToRoot("MENU_BACK_STACK_TAG") }
        binding.downloadTextView.setOnClickListener { viewModel.onDownloadClicked(documentId) }
    }

    private fun observeViewModel() {
        // Both observers use viewLifecycleOwner, so they follow the view's lifecycle rather than
        // the fragment's.
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is JoinSskDocumentAction.OpenDocument -> openDocument(action.file)
            }
        }
    }


    private fun openDocument(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority is the app package name plus ".provider". It must match a FileProvider
        // declared for the app, or getUriForFile throws.
        val uri =
            FileProvider.getUriForFile(
                requireContext(),
                requireActivity().applicationContext.packageName.toString() + ".provider",
                file
            )
        intent.setDataAndType(uri, "application/pdf")
        // The viewer app can read this content URI only through this flag.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast("No Application available to view PDF")
        }
    }

    companion object {
        fun create(
            id: String
        ): JoinSskDocumentFragment = JoinSskDocumentFragment().withArgs(
            EXTRA_ID to id
        )
    }
}

private const val EXTRA_ID = "EXTRA_ID"
