/*
 * Bottom sheet that shows a success or an error icon and message, chosen by the isSuccessful
 * constructor flag. The layout is inflated in onCreateView, and the binding attaches to that view.
 * The view is then filled in onViewCreated. The next button runs the caller's onNext callback and
 * then closes the sheet. The close button only closes it.
 */
package me.brilalia.employees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.brilalia.R
import me.brilalia.databinding.ResultBottomSheetDialogBinding

class ResultBottomSheetDialog(

    private val isSuccessful: Boolean = false,
    private val onNext: () -> Unit = {}) : BottomSheetDialogFragment() {

    // With BIND, this attaches to the view returned by onCreateView, so it can be used only from
    // onViewCreated onward.
    private val binding: ResultBottomSheetDialogBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.result_bottom_sheet_dialog,
            container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds has lost its caller's values and callbacks, so it closes.
        if (savedInstanceState != null) return dismiss()

        with(binding) {
            // Closes without calling onNext.
            closeButton.setOnClickListener {
                dismiss()
            }

            if (isSuccessful) {
                icon.setImageResource(R.drawable.icon_success)
                text.setText(getString(R.string.employee_deleted))
            } else {
                icon.setImageResource(R.drawable.icon_error)
                text.setText(getString(R.string.employee_not_deleted))
            }

            nextButton.setOnClickListener {
                // The callback runs before dismiss, while the sheet is still attached.
                onNext()
                dismiss()
            }
        }
    }
}
