/*
 * Bottom sheet that lists the given items through SingleSelectionAdapter and, when one is tapped,
 * passes it to onItemSelected and closes. The view is inflated by hand and the binding delegate
 * binds to it. On recreation the sheet dismisses instead of showing.
 */
package me.brilalia.registry.detail.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.brilalia.R
import me.brilalia.databinding.SingleSelectionBottomSheetDialogBinding

/**
 * Every parameter has a default, so a no-argument constructor exists for the framework to recreate
 * the fragment.
 */
class SingleSelectionBottomSheetDialog<T>(private val items: List<T> = emptyList(),val onItemSelected: ((T) -> Unit) = {}) :
    BottomSheetDialogFragment() {

    private val binding by viewBinding<SingleSelectionBottomSheetDialogBinding>(
        createMethod = CreateMethod.BIND,
        onViewDestroyed = emptyVbCallback()
    )

    // The caller's callback runs first, and dismiss is then called, so every selection closes the
    // sheet.
    val adapter by lazy { SingleSelectionAdapter<T>{onItemSelected(it)
    dismiss()} }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return inflater.inflate(R.layout.single_selection_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds has lost its caller's values and callbacks, so it closes.
        if (savedInstanceState != null) return dismiss()
        binding.bottomSheetItems.adapter = adapter
        adapter.setItems(items)
    }
}
