/*
 * Hosts the legal-entity request form, where the user types a 12-character BIN and picks a role
 * from a bottom sheet before continuing. The dictionary entry passed in the arguments supplies the
 * id sent along with both inputs when next is pressed. Input events go to the view model, which
 * answers through its actions stream; the fragment observes that stream and opens the role sheet,
 * the confirmation screen or a message dialog. The next button's enabled state is recomputed from
 * both fields whenever either of them changes. Confirming an info message moves on to the
 * apartments list.
 */
package me.brilalia.join_ssk.request.legal_entity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.DialogInfoBinding
import me.brilalia.databinding.FragmentLegalEntityRequestBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.join_ssk.bottom_sheet.BottomSheetDialog
import me.brilalia.join_ssk.request.approve.JoinSskConfirmationFragment
import me.brilalia.usecases.models.DictionaryInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

class LegalEntityRequestFragment : Fragment(R.layout.fragment_legal_entity_request) {
    // Reads the dictionary entry passed through the fragment arguments
    private val info: DictionaryInfo by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_INFO
        val value = thisRef.arguments?.get(key)
        // A value of another type fails here with a clear message; a missing argument passes this
        // check and fails at the cast below instead, so the fragment has to be built through
        // create.
        if (value != null && value !is DictionaryInfo) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as DictionaryInfo
    }
    private val binding: FragmentLegalEntityRequestBinding by viewBinding()
    private val viewModel: LegalEntityRequestViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.erc_close -> {
                        activity?.onBackPressed()
                        true
                    }
                    else -> true
                }
            }

            // Sets the starting state, since the watcher below reacts only to later edits: 11 BIN
            // characters with a role chosen leaves the button disabled, while 12 enables it.
            nextButton.isEnabled = binEditText.text.length == 12 && !roleEditText.text.isNullOrBlank()

            binEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null text yields a null length, which is not 12, so the button stays
                    // disabled.
                    nextButton.isEnabled = text?.length == 12 && !roleEditText.text.isNullOrBlank()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Focus and click both ask for the role list, so it opens when the field first gains
            // focus and also on a later tap while it already has focus.
            roleEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) viewModel.onRoleEditTextClicked()
            }

            roleEditText.setOnClickListener {
                viewModel.onRoleEditTextClicked()
            }

            nextButton.setOnClickListener {
                viewModel.onNextClicked(info.id, binEditText.text.toString(), roleEditText.text.toString())
            }

            // Observed with the view lifecycle, so actions stop being handled once the view is
            // destroyed.
            viewModel.actions.observe(viewLifecycleOwner) { action ->
                when (action) {
                    is LegalEntityRequestAction.OpenBottomSheetDialog -> {
                        val bottomSheetDialog = BottomSheetDialog(action.data) {
                            roleEditText.setText(it.name)
                            // Setting the role text does not go through the BIN watcher, so the
                            // button state is recomputed here with the same rule.
                            nextButton.isEnabled = !roleEditText.text.isNullOrBlank() && binEditText.text.length == 12
                        }
                        bottomSheetDialog.show(childFragmentManager, bottomSheetDialog.tag)
                    }
                    is LegalEntityRequestAction.OpenConfirmationScreen -> {
                        replaceFragment(JoinSskConfirmationFragment.create(action.info))
                    }
                    is LegalEntityRequestAction.ShowErrorDialog -> {
                        // The error dialog's action is empty, so its button only dismisses and the
                        // form stays open for correction.
                        showAlertDialog(
                            resId = R.drawable.ic_info_triangle,
                            message = action.message,
                            button = binding.root.context.getString(R.string.back)
                        ) { }
                    }
                    is LegalEntityRequestAction.ShowInfoDialog -> {
                        showAlertDialog(
                            resId = R.drawable.ic_info_square,
                            message = action.message,
                            button = binding.root.context.getString(R.string.ok)
                        ) {
                            replaceFragment(ApartmentsFragment.create(OpenFrom.OTHER))
                        }
                    }
                }
            }
        }
    }

    private fun showAlertDialog(
        resId: Int,
        message: String,
        button: String,
        action: () -> Unit,
    ) {
        with(binding) {
            // The dialog is created before its content so the button listener can capture it; the
            // caller's action runs first, then the dialog is dismissed.
            val dialog = AlertDialog.Builder(root.context).create()
            val dialogBinding = DialogInfoBinding.inflate(LayoutInflater.from(root.context)).apply {
                icon.setImageResource(resId)
                text.setText(message)
                actionButton.setText(button)
                actionButton.setOnClickListener {
                    action()
                    dialog.dismiss()
                }
            }
            dialog.setView(dialogBinding.root)
            dialog.show()
        }
    }

    companion object {
        fun create(info: DictionaryInfo): LegalEntityRequestFragment {
            // Stores the entry under EXTRA_INFO, the key the info delegate reads back.
            return LegalEntityRequestFragment().withArgs(EXTRA_INFO to info)
        }

        private const val EXTRA_INFO = "EXTRA_INFO"
    }
}
