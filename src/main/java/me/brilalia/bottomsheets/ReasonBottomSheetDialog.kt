/*
 * Bottom sheet where the user types a reason and sends it. Sending passes the text to
 * onSendClicked and closes the sheet. The close button dismisses without calling the callback.
 */
package me.brilalia.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.brilalia.R
import me.brilalia.databinding.CommentBottomSheetDialogBinding

class ReasonBottomSheetDialog(
    private val onSendClicked: (String) -> Unit = {},
): BottomSheetDialogFragment() {
    private val binding by viewBinding<CommentBottomSheetDialogBinding>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.comment_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds has lost its caller's values and callbacks, so it closes.
        if (savedInstanceState != null) return dismiss()
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.title.text = getString(R.string.write_reason_title)
        binding.commentEditText.hint = getString(R.string.write_reason_hint)
        // Send is enabled only while the text holds a non-blank character. For example, three
        // spaces leave it disabled, while "a" enables it.
        binding.commentEditText.doOnTextChanged { text, _, _, _ ->
            binding.sendButton.isEnabled = !text.isNullOrBlank()
        }
        binding.sendButton.setOnClickListener {
            // The text is passed as typed, so leading and trailing spaces are kept. The callback
            // runs before dismiss.
            onSendClicked(binding.commentEditText.text.toString())
            dismiss()
        }
    }
}
