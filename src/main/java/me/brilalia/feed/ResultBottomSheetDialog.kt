/*
 * Bottom sheet reporting whether a complaint succeeded. isSuccessful picks the icon and message.
 * The close button only dismisses, while the next button runs onNext and then dismisses. The
 * layout is inflated in onCreateView and bound lazily afterwards, so the binding is only touched
 * from onViewCreated on.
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
import me.brilalia.databinding.ResultBottomSheetDialogBinding

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor the system
 * uses when recreating the fragment.
 */
class ResultBottomSheetDialog(
    private val isSuccessful: Boolean = false,
    private val onNext: () -> Unit = {},
) : BottomSheetDialogFragment() {

    // CreateMethod.BIND binds the view already inflated in onCreateView instead of inflating a new
    // one.
    private val binding: ResultBottomSheetDialogBinding by viewBinding(
        createMethod = CreateMethod.BIND
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.result_bottom_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds has lost its caller's values and callbacks, so it closes.
        if (savedInstanceState != null) return dismiss()
        binding.run {
            closeButton.setOnClickListener {
                dismiss()
            }
            if (isSuccessful) {
                icon.setImageResource(R.drawable.icon_success)
                text.text = getString(R.string.complain_successful)
            } else {
                icon.setImageResource(R.drawable.icon_error)
                text.text = getString(R.string.complain_error)
            }
            // onNext runs before dismiss, so the caller reacts while the sheet is still attached.
            nextButton.setOnClickListener {
                onNext.invoke()
                dismiss()
            }
        }
    }
}
