/*
 * Shows complaint categories in a bottom sheet and hands the id of the tapped one to the onComment
 * callback given at construction, then closes. The view model loads the categories, and the sheet
 * observes its view state and pushes each list into the adapter. The confirm button is hidden,
 * while the close and cancel buttons only dismiss.
 */
package me.brilalia.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.brilalia.R
import me.brilalia.databinding.BottomSheetDialogBinding
import org.koin.android.viewmodel.ext.android.viewModel

class ComplainBottomSheetDialog(val onComment: (String) -> Unit = {}) :
    BottomSheetDialogFragment() {

        // BIND mode binds to the view returned by onCreateView instead of inflating one, so the
        // binding is only usable from onViewCreated onward.
        private val binding by viewBinding<BottomSheetDialogBinding>(
            CreateMethod.BIND
        )

    private val viewModel: ComplainBottomSheetViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_dialog, container, false)
    }

    // Each tap reports just the item's id and closes the sheet, so at most one category is chosen.
    private val adapter by lazy {
        ComplainsAdapter(onItemClicked = {
            onComment(it.id)
            dismiss()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds has lost its caller's values and callbacks, so it closes.
        if (savedInstanceState != null) return dismiss()

        binding.run {
            title.text = getString(R.string.complain)

            description.text = getString(R.string.complain_reason)
            description.visibility = View.VISIBLE

            closeButton.setOnClickListener {
                dismiss()
            }

            filterItems.adapter = adapter

            confirmButton.visibility = View.GONE
            cancelButton.setOnClickListener { dismiss() }
        }

        // Tied to viewLifecycleOwner, so list updates stop once the sheet's view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) {
            adapter.setItems(it.complaints)
        }
    }
}
