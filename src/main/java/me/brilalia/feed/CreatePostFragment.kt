/*
 * Builds the screen for composing a feed post with text, images and a chosen apartment. The
 * fragment passes user input to CreatePostViewModel and draws its viewState and one-off actions in
 * return. Adding images starts with a permission check, then opens a bottom-sheet picker, whose
 * picks come back through onImagesSelected. onViewCreated binds the views, registers both
 * observers and only then calls viewModel.onViewCreated.
 */
package me.brilalia.feed

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.kroegerama.imgpicker.BottomSheetImagePicker
import com.kroegerama.imgpicker.ButtonType
import me.brilalia.R
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.common.FullscreenFragment
import me.brilalia.databinding.FragmentCreatePostBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.PermissionDialog
import me.brilalia.utils.PermissionStatus
import me.brilalia.utils.PermissionUtil
import org.koin.android.viewmodel.ext.android.viewModel

class CreatePostFragment : Fragment(R.layout.fragment_create_post), PermissionDialog.Callback,
        BottomSheetImagePicker.OnImagesSelectedListener {

    /**
     * Assigned in onViewCreated; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCreatePostBinding

    internal val viewModel: CreatePostViewModel by viewModel()

    /**
     * Both click callbacks hand the item to the view model, which decides whether to open it
     * fullscreen or drop it and then publishes a new image list.
     */
    private val adapter: ImagesAdapter by lazy {
        ImagesAdapter(
                onItemClicked = { viewModel.onImageClicked(it) },
                onRemoveClicked = { viewModel.onImageRemoved(it) }
        )
    }

    /**
     * Lazy because requireContext only works once the fragment is attached, which a plain property
     * initializer would not ensure.
     */
    private val apartmentsAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter<String>(
                requireContext(),
                android.R.layout.simple_spinner_item
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCreatePostBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.createPost) {
                // The spinner index must match the order of viewState.apartments, which the
                // adapter copies below. With an empty spinner the position is
                // AdapterView.INVALID_POSITION (-1).
                viewModel.onDoneClicked(
                        text = binding.textEditText.text.toString(),
                        position = binding.apartmentsSpinner.selectedItemPosition
                )
            }
            // Returning true consumes every menu click, though only createPost does anything.
            true
        }
        // The first add button checks permissions, while the second opens the picker directly. The
        // second is only visible once images exist (see the actions visibility below), so
        // permission has already been granted by then.
        binding.initAddImage.setOnClickListener { askForPermission() }
        binding.addImage.setOnClickListener {
            openImagePicker()
        }

        binding.imagesRecyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        )
        binding.imagesRecyclerView.adapter = adapter
        // Snaps to one image per swipe, so imagesIndicator tracks a single current page.
        PagerSnapHelper().attachToRecyclerView(binding.imagesRecyclerView)
        binding.imagesIndicator.attachToRecyclerView(binding.imagesRecyclerView)

        apartmentsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.apartmentsSpinner.adapter = apartmentsAdapter

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showProgressBar(isVisible = viewState.isLoading)
            // With no images, initActions shows and both actions and imagesGroup are hidden. With
            // one or more images it is the reverse.
            binding.initActions.visibility = if (viewState.images.isEmpty()) View.VISIBLE else View.GONE
            binding.actions.visibility = if (viewState.images.isNotEmpty()) View.VISIBLE else View.GONE
            binding.imagesGroup.visibility = if (viewState.images.isEmpty()) View.GONE else View.VISIBLE
            adapter.setItems(viewState.images)

            // An empty apartments list leaves the earlier spinner entries in place. Otherwise the
            // entries are rebuilt in list order, and a null address shows as an empty string.
            if (viewState.apartments.isNotEmpty()) {
                apartmentsAdapter.clear()
                apartmentsAdapter.addAll(viewState.apartments.map {
                    it.address ?: "" })
                apartmentsAdapter.notifyDataSetChanged()
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is CreatePostAction.OpenImageInFullScreen -> {
                    replaceFragment(FullscreenFragment
                            .create(it.images, it.position))
                }
                is CreatePostAction.ShowAlertDialog -> {
                    showAlertDialog()
                }
                is CreatePostAction.OpenMainScreen -> {
                    // The progress bar is hidden before leaving, so the indicator does not stay up
                    // after returning.
                    showProgressBar(isVisible = false)
                    activity?.onBackPressed()
                }
            }
        }

        viewModel.onViewCreated()
    }

    override fun onPermissionsResult(status: Map<String, PermissionStatus>, payload: Any?) {
        // all() is true on an empty map, so an empty result still opens the picker.
        if (status.values.all { it == PermissionStatus.GRANTED }) {
            openImagePicker()
        }
    }

    override fun onImagesSelected(uris: List<Uri>, tag: String?) {
        // Each Uri is sent as a string, one call per image, in the order the picker returned them.
        uris.forEach { viewModel.onImageSelected(it.toString()) }
    }

    private fun showAlertDialog() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.feed_apartments)
                .setPositiveButton(R.string.add) { dialog, _ ->
                    dialog.dismiss()
                    // The view model is told first, then the apartments screen opens with
                    // CREATE_POST as its origin.
                    viewModel.onDialogConfirmed()
                    replaceFragment(ApartmentsFragment.create(openedFrom = OpenFrom.CREATE_POST))
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.onDialogCanceled()
                    activity?.onBackPressed()
                }
                .setCancelable(false)
                .show()
    }

    private fun askForPermission() {
        val permissionsList = listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // If any of the three permissions is missing, all three are requested again.
        val isPermissionsGranted = permissionsList.all { permission ->
            PermissionUtil.isGranted(requireContext(), permission)
        }
        if (!isPermissionsGranted) {
            PermissionDialog.requestPermissions(
                    this,
                    listOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
            )
        } else {
            openImagePicker()
        }
    }

    private fun openImagePicker() {
        BottomSheetImagePicker
                .Builder("me.brilalia.providers.GenericFileProvider")
                .singleSelectTitle(R.string.image_upload_title)
                .cameraButton(ButtonType.Tile)
                .galleryButton(ButtonType.Tile)
                .show(childFragmentManager)
    }
}
