/*
 * Entry screen for joining: its two buttons pass clicks to JoinSskMainViewModel, and the fragment
 * reacts to the actions that view model publishes. Each action becomes a fragment replacement, a
 * person-type bottom sheet or an alert dialog built by showAlertDialog. Picking an individual in
 * the sheet goes back to the view model, while picking a legal entity navigates at once. The
 * observer is bound to viewLifecycleOwner, so actions are handled only while the view exists.
 */
package me.brilalia.join_ssk.main

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.DialogInfoBinding
import me.brilalia.databinding.FragmentJoinSskMainBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.join_ssk.bottom_sheet.BottomSheetDialog
import me.brilalia.join_ssk.request.approve.JoinSskConfirmationFragment
import me.brilalia.join_ssk.request.legal_entity.LegalEntityRequestFragment
import me.brilalia.join_ssk.status.JoinSskStatusFragment
import org.koin.android.viewmodel.ext.android.viewModel

class JoinSskMainFragment : Fragment(R.layout.fragment_join_ssk_main) {
    /**
     * BIND binds the view already inflated from the constructor's layout id rather than inflating
     * a new one.
     */
    private val binding: FragmentJoinSskMainBinding by viewBinding(CreateMethod.BIND)
    private val viewModel by viewModel<JoinSskMainViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Lets the long description scroll inside the TextView itself.
        binding.descriptionTextView.movementMethod = ScrollingMovementMethod()
        binding.descriptionTextView.text = resources.getString(R.string.join_ssk_description)
        binding.showStatusButton.setOnClickListener { viewModel.onShowStatusClicked() }
        binding.fillRequestButton.setOnClickListener { viewModel.onFillRequestClicked() }

        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is JoinSskMainAction.ShowBottomSheetDialog -> {
                    // Inside this callback, it is the chosen DictionaryInfo and shadows the
                    // action; codes other than "UL" and "FL" do nothing.
                    val dialog = BottomSheetDialog(it.personTypes) {
                        // "UL" is a legal entity, "FL" an individual
                        when (it.code) {
                            "UL" -> replaceFragment(LegalEntityRequestFragment.create(it))
                            "FL" -> viewModel.onIndividualSelected(it.id)
                        }
                    }
                    // Using childFragmentManager ties the sheet to this fragment.
                    dialog.show(childFragmentManager, dialog.tag)
                }
                is JoinSskMainAction.OpenStatusScreen -> replaceFragment(
                    JoinSskStatusFragment.create(
                        it.personTypes
                    )
                )
                is JoinSskMainAction.OpenConfirmationScreen -> replaceFragment(
                    JoinSskConfirmationFragment.create(
                        it.info
                    )
                )
                is JoinSskMainAction.ShowErrorDialog ->
                    showAlertDialog(
                        R.drawable.ic_info_triangle,
                        it.message,
                        binding.root.context.getString(R.string.back)
                    ) {}
                is JoinSskMainAction.ShowInfoDialog ->
                    showAlertDialog(
                        R.drawable.ic_info_square,
                        it.message,
                        binding.root.context.getString(R.string.ok)
                    ) { replaceFragment(ApartmentsFragment.create(OpenFrom.OTHER)) }
            }
        }
    }

    /**
     * The button runs action before dismissing, so for ShowInfoDialog the apartments screen
     * replaces this one while the dialog is still closing; the error dialog passes an empty
     * action, so its button only dismisses.
     */
    private fun showAlertDialog(iconId: Int, message: String, buttonText: String, action: () -> Unit) {
        val context = binding.root.context
        // Created before the listener is set so the click lambda can capture it for dismiss.
        val dialog = AlertDialog.Builder(context).create()
        val dialogView = DialogInfoBinding.inflate(LayoutInflater.from(context))
        dialogView.apply {
            icon.setImageResource(iconId)
            text.text = message
            actionButton.text = buttonText

            actionButton.setOnClickListener {
                action()
                dialog.dismiss()
            }
        }
        // The custom view must be set before show for the dialog to display it.
        dialog.setView(dialogView.root)
        dialog.show()
    }
}
