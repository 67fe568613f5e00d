/*
 * Shows a screen where the user draws a signature, submits it and then moves on to the document
 * screen. Button clicks go to the view model, which gets the drawing view and the join id read
 * from the fragment arguments. The fragment observes the view state to drive the progress bar and
 * observes one-off actions to show a dialog. The sign button is enabled once the drawing is first
 * touched. Build instances through create() so that the "EXTRA_ID" argument is set.
 */
package me.brilalia.join_ssk.request.sign

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentJoinSskSignatureBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.join_ssk.request.document.JoinSskDocumentFragment
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

class JoinSskSignatureFragment : Fragment(R.layout.fragment_join_ssk_signature) {

    /**
     * The id is read on first access from the arguments under "EXTRA_ID". A value that is not a
     * String throws ClassCastException, and a missing value also fails at the final cast.
     */
    private val joinId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "EXTRA_ID"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }
    private val binding: FragmentJoinSskSignatureBinding by viewBinding()

    private val viewModel: JoinSskSignatureViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            clearButton.setOnClickListener { drawing.clear() }
            // The view model gets the live drawing view, so it can check how much was drawn and
            // render the view to an image.
            signButton.setOnClickListener {
                viewModel.onSignButtonClicked(
                    requireContext(),
                    drawing,
                    id = joinId
                )
            }
            // The listener returns false, so the touch is not consumed and the drawing view still
            // handles the stroke. It only hides the animated hint and enables signing.
            drawing.setOnTouchListener { _, _ ->
                signatureGifLayout.visibility = View.GONE
                signButton.isEnabled = true
                false
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is JoinSskSignatureAction.OpenDocumentScreen -> showSuccessDialog()
                is JoinSskSignatureAction.ShowSignError -> showSignErrorDialog()
            }
        }

    }

    private fun showSignErrorDialog(){
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.please_sign)
            .setPositiveButton(R.string.ok) { di: DialogInterface, _: Int ->
                di.dismiss()
            }.show()
    }

    private fun showSuccessDialog(){
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.application_success)
            .setPositiveButton(R.string.ok) { di: DialogInterface, _: Int ->
                di.dismiss()
                // Navigation waits until the user taps OK on the success dialog, and it reuses the
                // same join id.
                replaceFragment(JoinSskDocumentFragment.create(joinId))
            }.show()
    }

    companion object {
        /**
         * Puts the id under the same "EXTRA_ID" key that joinId reads.
         */
        fun create(id: String) =
            JoinSskSignatureFragment().withArgs("EXTRA_ID" to id)
    }
}
