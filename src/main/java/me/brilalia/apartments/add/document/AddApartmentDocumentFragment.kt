/*
 * Screen where the user attaches photos of an apartment document, then sends them for checking or
 * skips. The fragment forwards button taps and picked image URIs to AddApartmentDocumentViewModel.
 * It redraws from the view model's state stream and reacts to its one-off actions, either opening
 * the fullscreen viewer or asking whether to add another apartment. Uploading first asks for
 * camera and storage permission, then opens a bottom-sheet picker, and the picked images come back
 * through onImagesSelected. The three arguments set in create are read lazily by the args
 * delegates and passed unchanged to the view model.
 */
package me.brilalia.apartments.add.document

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kroegerama.imgpicker.BottomSheetImagePicker
import com.kroegerama.imgpicker.ButtonType
import me.brilalia.R
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.common.FullscreenFragment
import me.brilalia.databinding.FragmentAddApartmentDocumentBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.PermissionDialog
import me.brilalia.utils.PermissionStatus
import me.brilalia.utils.PermissionUtil
import me.brilalia.utils.args
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

private const val EXTRA_APARTMENT_ID = "EXTRA_APARTMENT_ID"

private const val EXTRA_APARTMENT_ROLE = "EXTRA_APARTMENT_ROLE"
private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"

class AddApartmentDocumentFragment : Fragment(R.layout.fragment_add_apartment_document), PermissionDialog.Callback,
    BottomSheetImagePicker.OnImagesSelectedListener {

    /**
     * These keys must match the keys used in create, or the values will not be found in the
     * arguments.
     */
    private val apartmentId: String by args("EXTRA_APARTMENT_ID")
    private val apartmentRole: String by args("EXTRA_APARTMENT_ROLE")
    private val openedFrom: OpenFrom by args("EXTRA_OPENED_FROM")

    private lateinit var binding: FragmentAddApartmentDocumentBinding

    internal val viewModel by viewModel<AddApartmentDocumentViewModel>()

    /**
     * The adapter is built lazily, on first access, and its row callbacks only forward the tapped
     * document string to the view model.
     */
    private val adapter = lazy {
        DocumentsAdapter(
            onItemClicked = { viewModel.onDocumentClicked(it) },
            onRemoveClicked = { viewModel.onDocumentRemoved(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddApartmentDocumentBinding.bind(view)
        showProgressBar(false)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Close logs the event, then clears the back stack to the root chosen by openedFrom: FEED
        // goes to the feed stack, any other value to the addresses stack. The listener returns
        // true for every menu item.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.close) {
                viewModel.onCloseClicked()
                if (openedFrom == OpenFrom.FEED) {
                    backToRoot("FEED_BACK_STACK_TAG")
                } else {
                    backToRoot("ADDRESSES_BACK_STACK_TAG")
                }
            }
            return@setOnMenuItemClickListener true
        }
        binding.documentExampleImageView.setOnClickListener {
            // Builds a URI to a bundled drawable and opens it fullscreen as a one-element list,
            // showing a sample document.
            val uri = Uri.parse("android.resource://me.brilalia/drawable/doc")
            replaceFragment(FullscreenFragment.create(listOf(uri.toString())))
        }
        with(binding.documentsRecyclerView) {
            // A horizontal list with PagerSnapHelper settles on one document per page, and the
            // indicator follows the same RecyclerView.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = this@AddApartmentDocumentFragment.adapter.value
        }
        PagerSnapHelper().attachToRecyclerView(binding.documentsRecyclerView)
        binding.documentsIndicator.attachToRecyclerView(binding.documentsRecyclerView)
        binding.uploadButton.setOnClickListener {
            askForPermission()
        }
        binding.sendButton.setOnClickListener {
            viewModel.onSendToCheckButtonClicked(apartmentId, apartmentRole, openedFrom)
        }
        binding.skipButton.setOnClickListener {
            viewModel.onSkipButtonClicked(apartmentId, apartmentRole, openedFrom)
        }
        // An empty list shows the example layout, the text upload_photo and a disabled send
        // button. With one or more documents, for example 2, the document group, the text
        // upload_more and an enabled send button are shown instead.
        viewModel.viewState.observe(viewLifecycleOwner, {
            showProgressBar(it.isLoading)
            binding.documentExampleLayout.isVisible = it.documents.isEmpty()
            binding.documentsGroup.isVisible = it.documents.isNotEmpty()
            binding.uploadButton.text = if (it.documents.isEmpty()) {
                getString(R.string.upload_photo)
            } else {
                getString(R.string.upload_more)
            }
            binding.sendButton.isEnabled = it.documents.isNotEmpty()
            adapter.value.setItems(it.documents)
        })
        viewModel.actions.observe(viewLifecycleOwner, {
            when (it) {
                is AddApartmentDocumentAction.OpenDocumentInFullScreen ->
                    replaceFragment(FullscreenFragment.create(it.documents, it.position))
                is AddApartmentDocumentAction.ShowAskingDialog -> showAskingDialog()
            }
        })
    }

    /**
     * The picker opens only if every returned status is GRANTED, and an empty map also passes all.
     * Any denial does nothing, so the user must tap upload again.
     */
    override fun onPermissionsResult(status: Map<String, PermissionStatus>, payload: Any?) {
        when {
            status.values.all { it == PermissionStatus.GRANTED } -> openImagePicker()
        }
    }

    /**
     * Each picked URI is passed on as its own string, in order, so each one appends one document
     * and logs one upload event.
     */
    override fun onImagesSelected(uris: List<Uri>, tag: String?) {
        for (uri in uris) {
            viewModel.onDocumentSelected(uri.toString())
        }
    }

    /**
     * All three permissions are requested together if any one is missing. Otherwise the picker
     * opens at once, without going through onPermissionsResult.
     */
    private fun askForPermission() {
        val permissions = listOf(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)

        if (permissions.any { !PermissionUtil.isGranted(requireContext(), it) }) {
            PermissionDialog.requestPermissions(this, permissions)
        } else {
            openImagePicker()
        }
    }

    private fun openImagePicker() {
        // The builder is given a file provider authority string. The picker is shown in the child
        // fragment manager, and its selections come back through onImagesSelected, which this
        // fragment implements.
        BottomSheetImagePicker.Builder("me.brilalia.providers.GenericFileProvider")
            .singleSelectTitle(R.string.document_upload_title)
            .cameraButton(ButtonType.Tile)
            .galleryButton(ButtonType.Tile)
            .show(childFragmentManager)
    }

    /**
     * Shown after send or skip succeeds. Yes returns to the add-apartment root to start another
     * apartment. No and cancel both go to the same root as the close button.
     */
    private fun showAskingDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.ask_other_apartments)
            .setPositiveButton(R.string.yes_add) { _, _ ->
                backToRoot("ADD_APARTMENTS_OBJECT_BACK_STACK_TAG")
            }
            .setNegativeButton(R.string.no_continue) { _, _ ->
                if (openedFrom == OpenFrom.FEED) {
                    backToRoot("FEED_BACK_STACK_TAG")
                } else {
                    backToRoot("ADDRESSES_BACK_STACK_TAG")
                }
            }
            .setOnCancelListener {
                if (openedFrom == OpenFrom.FEED) {
                    backToRoot("FEED_BACK_STACK_TAG")
                } else {
                    backToRoot("ADDRESSES_BACK_STACK_TAG")
                }
            }
            .show()
    }

    companion object {
        /**
         * Bundles the id, role and origin under the keys the args delegates read.
         */
        fun create(apartmentId: String, apartmentRole: String, openedFrom: OpenFrom) =
            AddApartmentDocumentFragment().withArgs(
                "EXTRA_APARTMENT_ID" to apartmentId,
                "EXTRA_APARTMENT_ROLE" to apartmentRole,
                "EXTRA_OPENED_FROM" to openedFrom
            )
    }
}
