// Stand-in for the bottomsheet-imagepicker library: the picker's camera and gallery belong to the device, so its sheet shows only its title and hands back no images.
package com.kroegerama.imgpicker

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

enum class ButtonType { Tile }

class BottomSheetImagePicker : BottomSheetDialogFragment() {

    interface OnImagesSelectedListener {
        fun onImagesSelected(uris: List<Uri>, tag: String?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            val title = requireArguments().getInt(KEY_TITLE)
            if (title != 0) setText(title)
        }

    /**
     * The provider authority is ignored here; the library uses it as the FileProvider authority
     * for the photos its camera button takes.
     */
    class Builder(provider: String) {
        @StringRes
        private var title = 0

        fun singleSelectTitle(@StringRes title: Int) = apply { this.title = title }

        fun cameraButton(type: ButtonType) = this

        fun galleryButton(type: ButtonType) = this

        fun show(fm: FragmentManager, tag: String? = null) {
            BottomSheetImagePicker().apply { arguments = bundleOf(KEY_TITLE to title) }.show(fm, tag)
        }
    }

    private companion object {
        const val KEY_TITLE = "title"
    }
}
