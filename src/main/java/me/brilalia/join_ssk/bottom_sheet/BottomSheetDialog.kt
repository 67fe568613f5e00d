/*
 * Bottom sheet that lists dictionary entries by name and reports the one tapped. The entries and
 * the callback come in through the constructor; onCreateView inflates the layout, and
 * onViewCreated binds to it, fills the lazily built adapter and wires the close and cancel
 * buttons. A tap maps the shown name back to its DictionaryInfo, calls onItemSelected, then
 * dismisses.
 */
package me.brilalia.join_ssk.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import me.brilalia.R
import me.brilalia.databinding.BottomSheetDialogBinding
import me.brilalia.usecases.models.DictionaryInfo

class BottomSheetDialog(
    private val data: List<DictionaryInfo> = emptyList(),
    private val onItemSelected: (DictionaryInfo) -> Unit = {}
) : BottomSheetDialogFragment() {

    // CreateMethod.BIND binds to the view that onCreateView returned, so binding is usable only
    // from onViewCreated on.
    private val binding: BottomSheetDialogBinding by viewBinding(CreateMethod.BIND)

    private val adapter by lazy {
        // The lookup takes the first entry with that name, so duplicate names resolve to the
        // earliest entry; the sheet dismisses even when nothing matches.
        BottomSheetAdapter { name ->
            data.find { it.name == name }?.let {
                onItemSelected(it)
            }
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds has lost its caller's values and callbacks, so it closes.
        if (savedInstanceState != null) return dismiss()
        binding.title.text = getString(R.string.choose_type)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.filterItems.adapter = adapter
        // A null name is shown as empty text, but find compares against the original null, so
        // tapping that row only dismisses.
        adapter.setItems(data.map { it.name ?: "" })
        // A tap already selects and closes, so the confirm button is hidden.
        binding.confirmButton.isGone = true
        binding.cancelButton.setOnClickListener { dismiss() }
    }

}
