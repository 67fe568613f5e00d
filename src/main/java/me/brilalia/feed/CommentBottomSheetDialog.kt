/*
 * A bottom sheet where the user types a complaint about a post and sends it. Typed text enables
 * the send button, the view model sends it, and its loading state drives the progress bar. A
 * success or error action calls the matching caller callback, then closes the sheet.
 */
package me.brilalia.feed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import me.brilalia.R
import me.brilalia.databinding.CommentBottomSheetDialogBinding
import me.brilalia.extensions.showProgressBar

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CommentBottomSheetDialog(
    postId: String = "",
    complainId: String? = null,
    private val onSuccess: () -> Unit = {},
    private val onError: () -> Unit = {}
) : BottomSheetDialogFragment() {
    // BIND attaches to the view that onCreateView inflates, so that layout must be the comment
    // bottom sheet layout.
    private val binding: CommentBottomSheetDialogBinding by viewBinding(CreateMethod.BIND)
    // Both ids reach the view model as parameters; a null or blank complainId makes it send an
    // author complaint instead of a publication complaint.
    private val viewModel by viewModel<CommentBottomSheetViewModel>(parameters = { parametersOf(postId, complainId) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.comment_bottom_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds has lost its caller's values and callbacks, so it closes.
        if (savedInstanceState != null) return dismiss()
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Send is enabled only for non-blank text longer than three characters: "abc"
                // stays disabled, "abcd" enables it, and " x  " also enables it because spaces
                // count toward the length.
                binding.sendButton.isEnabled = when {
                    text.isNullOrBlank() -> false
                    else -> text.length > 3
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.sendButton.setOnClickListener {
            viewModel.onSendButtonClicked(binding.commentEditText.text.toString())
        }
        // The progress bar follows the state's isLoading flag.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
        }
        // Each outcome runs the caller's callback before the dialog closes.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is CommentBottomSheetAction.ShowSuccess -> {
                    onSuccess()
                    dismiss()
                }
                is CommentBottomSheetAction.ShowError -> {
                    onError()
                    dismiss()
                }
            }
        }
    }
}
