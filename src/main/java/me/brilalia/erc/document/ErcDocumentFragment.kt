/*
 * Shows the ERC document screen: a back button, and a text that, when tapped, asks the view model
 * to fetch the document for the id given in the arguments. Each state update drives the progress
 * bar and disables back while loading. An OpenErcDocument action turns the returned file into a
 * content URI and launches a PDF viewer, or shows a toast if none is installed. Build it through
 * create so that the id argument exists before ercId is read.
 */
package me.brilalia.erc.document

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import java.io.File

import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KProperty

import me.brilalia.R
import me.brilalia.databinding.FragmentErcDocumentBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.showProgressBar
import me.brilalia.extensions.toast
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel

private const val EXTRA_ERC_ID = "EXTRA_ERC_ID"

class ErcDocumentFragment : Fragment(R.layout.fragment_erc_document) {

    companion object {
        fun create(ercAccountId: String): ErcDocumentFragment {
            return ErcDocumentFragment().withArgs(
                EXTRA_ERC_ID to ercAccountId
            )
        }
    }

    private lateinit var binding: FragmentErcDocumentBinding

    // Reads the ERC id from the fragment arguments; it must be present and a String
    private val ercId: String by BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val key = EXTRA_ERC_ID
        // A missing arguments bundle or a missing key gives null here, which then fails the cast
        // on the last line.
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }

    /**
     * Created on first access without locking; every access shown happens in main-thread
     * callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ErcDocumentViewModel>(owner = { ViewModelOwner.from(this) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentErcDocumentBinding.bind(view)
        binding.backButton.setOnClickListener {
            backToRoot("MENU_BACK_STACK_TAG")
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
            binding.backButton.isEnabled = !it.isLoading

            // Each state emission replaces the previous listener, so only one click handler stays
            // attached.
            binding.openTextView.setOnClickListener {
                viewModel.onOpenTextClicked(ercId)
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is ErcDocumentAction.OpenErcDocument -> {
                    openDocument(it.file)
                }
            }
        }
    }

    private fun openDocument(file: File) {
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        // The authority must match a FileProvider declared for this package, and the file must lie
        // under one of its configured paths, or this call throws.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireActivity().applicationContext.packageName + ".provider",
            file
        )
        pdfIntent.setDataAndType(uri, "application/pdf")
        // Lets the receiving viewer read the content URI temporarily; the assignment replaces any
        // earlier flags.
        pdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        try {
            startActivity(pdfIntent)
        } catch (e: ActivityNotFoundException) {
            toast("No Application available to view PDF")
        }
    }
}
