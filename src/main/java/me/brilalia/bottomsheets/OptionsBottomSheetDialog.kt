/*
 * Bottom sheet that lists options under a title, passes the chosen option's id to the caller and
 * then closes. The title, the list and the callback come in through the constructor rather than
 * fragment arguments. So they live only as long as this instance.
 */
package me.brilalia.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.brilalia.R
import me.brilalia.databinding.BottomSheetDialogOptionsBinding
import me.brilalia.feed.api.models.CommentOption

class OptionsBottomSheetDialog(
    private val text: String = "",
    private val data: List<CommentOption> = emptyList(),
    private val onItemSelected: (Int) -> Unit = {},
): BottomSheetDialogFragment() {
    private val binding by viewBinding<BottomSheetDialogOptionsBinding>()
    // The adapter is built lazily, on first use in onViewCreated. Its click handler calls
    // onItemSelected before dismiss, so the caller receives the id even though the sheet closes
    // right after.
    private val adapter by lazy { OptionsAdapter{
        onItemSelected(it)
        dismiss()
    } }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_dialog_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds has lost its caller's values and callbacks, so it closes.
        if (savedInstanceState != null) return dismiss()
        binding.title.text = text
        binding.options.adapter = adapter
        adapter.items = data
    }
}
