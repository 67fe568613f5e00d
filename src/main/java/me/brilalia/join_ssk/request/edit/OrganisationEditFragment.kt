/*
 * Shows an organisation's details from a join application as an editable form and sends every user
 * edit back to OrganisationEditViewModel. The application info comes from the arguments that
 * create() sets, and it is passed to the view model's constructor. Each viewState emission with a
 * non-null organisationDetail is written into the fields, and listeners are set that call the view
 * model's change methods. Text watchers are attached only once per view. A separate actions stream
 * closes the screen: it opens the signature screen or shows an error and goes back. A keyboard
 * listener hides the save button while the soft keyboard is open.
 */
package me.brilalia.join_ssk.request.edit

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import kotlin.reflect.KProperty

import me.brilalia.R
import me.brilalia.databinding.FragmentOrganisationEditBinding
import me.brilalia.databinding.ItemPhoneBinding
import me.brilalia.extensions.longToast
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.join_ssk.request.sign.JoinSskSignatureFragment
import me.brilalia.join_ssk.usecases.models.JoinSskApplicationInfo
import me.brilalia.registry.detail.edit.SingleSelectionBottomSheetDialog
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrganisationEditFragment :
    Fragment(R.layout.fragment_organisation_edit) {

    // application info passed in the fragment arguments by create()
    private val info: JoinSskApplicationInfo by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "EXTRA_INFO"
        // A missing arguments bundle or a missing key gives null here. A value of any other class
        // throws at once with the key in the message.
        val result = thisRef.arguments?.get(key)
        if (result != null && result !is JoinSskApplicationInfo) {
            throw ClassCastException("Property for $key has different class type")
        }
        // The cast is to a non-null type, so a null result also throws here rather than reaching
        // the view model.
        result as JoinSskApplicationInfo
    }

    /**
     * Read only inside onViewCreated and the callbacks it registers, so every use happens while a
     * view exists.
     */
    private val binding: FragmentOrganisationEditBinding by viewBinding()

    /**
     * Koin hands info to the view model as its parameter. The first access at viewState below
     * creates the view model, so the arguments must already hold EXTRA_INFO by then.
     */
    private val viewModel: OrganisationEditViewModel by viewModel {
        parametersOf(info)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's back arrow does the same as the system back button.
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        val viewState = viewModel.viewState
        // This flag is a local captured by the observer, not a field. Each new view made by
        // onViewCreated starts with false and fresh EditTexts, and 427 sets it true after the
        // first non-null detail.
        var textWatchersAdded = false
        viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
            // This block runs again on every emission while organisationDetail is non-null.
            // Click and focus listeners are set again each time, and each lambda captures the state
            // of that emission. Text watchers are added on the first emission only.
            state.organisationDetail?.let { organisationDetail ->
                // title
                binding.title.setText(organisationDetail.name)

                // supervisor
                if (binding.supervisor.text.toString() != organisationDetail.supervisor) {
                    // setText fires the field's own TextWatcher. Skipping it when the text already
                    // matches keeps a value that came from typing from being written back and
                    // reported to the view model a second time.
                    binding.supervisor.setText(organisationDetail.supervisor)
                }
                // Added once only, because each addTextChangedListener stacks another watcher. A
                // second watcher would call onSupervisorChanged twice per keystroke.
                if (!textWatchersAdded) binding.supervisor.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Sends the full current text on every change, both from typing and from a
                        // setText done by the state block above.
                        viewModel.onSupervisorChanged(s.toString())
                    }
                })

                // representative
                if (binding.representative.text.toString() != organisationDetail.representative) {
                    binding.representative.setText(organisationDetail.representative)
                }
                if (!textWatchersAdded) binding.representative.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        viewModel.onRepresentativeChanged(s.toString())
                    }
                })

                // TYPE_NULL stops keyboard input, so the field only changes through the bottom
                // sheet and the next emission's setText.
                binding.mainStream.inputType = InputType.TYPE_NULL
                binding.mainStream.setText(organisationDetail.mainStream?.name)
                // Both the focus and click listeners open the same sheet, so either event shows
                // the choices. They are replaced on each emission, so the sheet always lists
                // state.mainStream from the latest state.
                binding.mainStream.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // The chosen item is not written into the field here. The field shows it
                        // once the view model emits a state with the new mainStream.
                        val bottomSheetDialog = SingleSelectionBottomSheetDialog(
                            items = state.mainStream,
                            onItemSelected = {
                                viewModel.onMainStreamChanged(it)
                            }
                        )
                        bottomSheetDialog.show(childFragmentManager, bottomSheetDialog.tag)
                    }
                }
                binding.mainStream.setOnClickListener {
                    val bottomSheetDialog = SingleSelectionBottomSheetDialog(
                        items = state.mainStream,
                        onItemSelected = {
                            viewModel.onMainStreamChanged(it)
                        }
                    )
                    bottomSheetDialog.show(childFragmentManager, bottomSheetDialog.tag)
                }

                // actualAddress
                if (binding.actualAddress.text.toString() != organisationDetail.actualAddress) {
                    binding.actualAddress.setText(organisationDetail.actualAddress)
                }
                if (!textWatchersAdded) binding.actualAddress.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        viewModel.onActualAddressChanged(s.toString())
                    }
                })

                // numberOfBranches
                if ((binding.numberOfBranches.text.toString().toLongOrNull()?.toString() ?: "") != (organisationDetail.numberOfBranches?.toString() ?: "")) {
                    // Both sides are normalised before comparing. The field text is parsed to Long
                    // and printed again, and null or unparsable text becomes "". For example,
                    // field "007" and state 7 both give "7", so nothing is reset. An empty field
                    // and a null state both give "", so nothing is reset either.
                    binding.numberOfBranches.setText(organisationDetail.numberOfBranches?.toString() ?: "")
                }
                // The raw text is forwarded, not the parsed number, so the view model also sees
                // text that toLongOrNull would reject.
                if (!textWatchersAdded) binding.numberOfBranches.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        viewModel.onNumberOfBranchesChanged(s.toString())
                    }
                })

                // companyExperience
                binding.companyExperience.setText(organisationDetail.companyExperience)
                // The picker's start date comes from companyExperienceStartedAt, not from the text
                // shown in the field. If that value is null or has no space-separated time part,
                // the dialog keeps the date it was built with.
                binding.companyExperience.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        DatePickerDialog(
                            binding.root.context,
                            R.style.MyDatePickerStyle,
                        ).also { dialog ->
                            val startDate: String? = organisationDetail.companyExperienceStartedAt
                            val splitStartDate = startDate?.split(" ")
                            // At least two space-separated parts are needed. "05/03/2020" alone
                            // splits into one part, so no preset is applied.
                            if ((splitStartDate?.size ?: 0) > 1) {
                                val dateOfStartDate = splitStartDate?.get(0)?.split("/")
                                dateOfStartDate?.let {
                                    // "05/03/2020 10:00" gives updateDate(2020, 2, 5), the month
                                    // made 0-based. Fewer than three parts, or non-numeric ones,
                                    // throw here.
                                    dialog.updateDate(
                                        it[2].toInt(),
                                        it[1].toInt() - 1,
                                        it[0].toInt()
                                    )
                                }
                            }
                            // The values go out without zero padding, the 0-based monthOfYear made
                            // 1-based. Year 2020, monthOfYear 2 and day 5 give "2020-3-5".
                            dialog.setOnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                                val date = "$year-${monthOfYear + 1}-$dayOfMonth"
                                // The field is not updated here. The chosen date shows only after
                                // the view model emits it as companyExperience, which is set
                                // without any comparison above.
                                viewModel.onCompanyExperienceChanged(date)
                            }
                        }.show()
                    }
                }
                // This builds the same dialog as the focus path above, with the same preset and
                // output format. Any change to one copy has to be repeated in the other.
                binding.companyExperience.setOnClickListener {
                    DatePickerDialog(
                        binding.root.context,
                        R.style.MyDatePickerStyle,
                    ).also { dialog ->
                        val startDate = organisationDetail.companyExperienceStartedAt
                        val splitStartDate = startDate?.split(" ")
                        if ((splitStartDate?.size ?: 0) > 1) {
                            val dateOfStartDate = splitStartDate?.get(0)?.split("/")
                            dateOfStartDate?.let {
                                dialog.updateDate(
                                    it[2].toInt(),
                                    it[1].toInt() - 1,
                                    it[0].toInt()
                                )
                            }
                        }
                        dialog.setOnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                            val date = "$year-${monthOfYear + 1}-$dayOfMonth"
                            viewModel.onCompanyExperienceChanged(date)
                        }
                    }.show()
                }

                // numberOfEmployees
                if ((binding.numberOfEmployees.text.toString().toLongOrNull()?.toString() ?: "") != (organisationDetail.numberOfEmployees?.toString() ?: "")) {
                    binding.numberOfEmployees.setText(organisationDetail.numberOfEmployees?.toString() ?: "")
                }
                if (!textWatchersAdded) binding.numberOfEmployees.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        viewModel.onNumberOfEmployeesChanged(s.toString())
                    }
                })

                // PhonesView: rebuilt unless every shown row already matches its phone
                var needUpdatePhones = true
                // Rows are compared only when the counts match. A different count, or a null list,
                // always leads to a full rebuild.
                if (organisationDetail.phones != null && binding.phones.childCount == organisationDetail.phones!!.size) {
                    needUpdatePhones = false
                    for (i in 0 until binding.phones.childCount) {
                        val view = binding.phones.getChildAt(i)
                        val phoneNumber = view.findViewById<TextView>(R.id.phoneNumber)
                        val phoneType = view.findViewById<TextView>(R.id.phoneType)

                        val phone = organisationDetail.phones!![i]

                        // A single mismatched number or type title marks the whole list for
                        // rebuilding. Matching rows keep their views, listeners and cursor
                        // position.
                        if (phoneNumber.text.toString() != phone.number || phoneType.text.toString() != phone.type?.title) {
                            needUpdatePhones = true
                        }
                    }

                }
                // removeAllViews drops the old rows together with their watchers. Each new row is
                // filled before its watcher is attached, so the initial setText does not call
                // onPhoneNumberChanged.
                if (needUpdatePhones) {
                    binding.phones.removeAllViews()
                    if (organisationDetail.phones != null) {
                        // phoneInd is fixed per row at build time, and the type, number and delete
                        // callbacks use it as the list position. After a delete, the next emission
                        // has a different count, so every row is rebuilt with fresh indices.
                        organisationDetail.phones?.forEachIndexed { phoneInd, phone ->
                            val phoneView = ItemPhoneBinding.inflate(LayoutInflater.from(binding.root.context))
                            phoneView.phoneType.inputType = InputType.TYPE_NULL
                            phoneView.phoneType.setText(phone.type?.title)
                            phoneView.phoneNumber.setText(phone.number)
                            phoneView.phoneType.setOnFocusChangeListener { _, hasFocus ->
                                if (hasFocus) {
                                    // The chosen type is written into the row at once, so the row
                                    // matches the next emission and is not rebuilt.
                                    val bottomSheetDialog = SingleSelectionBottomSheetDialog(
                                        items = state.phoneType,
                                        onItemSelected = {
                                            phoneView.phoneType.setText(it.title)
                                            viewModel.onPhoneTypeChanged(
                                                position = phoneInd,
                                                phoneType = it
                                            )
                                        }
                                    )
                                    bottomSheetDialog.show(childFragmentManager, bottomSheetDialog.tag)
                                }
                            }
                            phoneView.phoneType.setOnClickListener {
                                val bottomSheetDialog = SingleSelectionBottomSheetDialog(
                                    items = state.phoneType,
                                    onItemSelected = {
                                        phoneView.phoneType.setText(it.title)
                                        viewModel.onPhoneTypeChanged(
                                            position = phoneInd,
                                            phoneType = it
                                        )
                                    }
                                )
                                bottomSheetDialog.show(childFragmentManager, bottomSheetDialog.tag)
                            }
                            // This watcher is attached only after 307 has filled the number, so
                            // only later edits reach the view model.
                            phoneView.phoneNumber.addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) {
                                }

                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                    viewModel.onPhoneNumberChanged(
                                        position = phoneInd,
                                        text = s.toString()
                                    )
                                }
                            })
                            // A row gets a delete button only when at least two phones exist, so
                            // the last remaining row cannot be deleted from here.
                            phoneView.delete.isVisible = organisationDetail.phones!!.size > 1
                            phoneView.delete.setOnClickListener {
                                viewModel.onPhoneDeleteClicked(phoneInd)
                            }
                            binding.phones.addView(phoneView.root)
                        }
                    } else {
                        // A null phone list shows no rows. Instead it makes the same call as the
                        // add button, so the view model can supply a list in a later emission.
                        viewModel.addPhoneClicked()
                    }
                }
                // Set again on every emission. It adds a row through the view model rather than
                // adding a view directly.
                binding.addPhone.setOnClickListener {
                    viewModel.addPhoneClicked()
                }

                // This uses the same compare-then-set guard as the other text fields, so setText
                // does not re-fire the email watcher while the user types.
                if (binding.email.text.toString() != organisationDetail.email) {
                    binding.email.setText(organisationDetail.email)
                }
                if (!textWatchersAdded) binding.email.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        viewModel.onEmailChanged(s.toString())
                    }
                })

                // webSite
                if (binding.webSite.text.toString() != organisationDetail.webSite) {
                    binding.webSite.setText(organisationDetail.webSite)
                }
                // This is the last of the one-time watchers. The flag is set just below, so every
                // watcher above is in place before it turns true.
                if (!textWatchersAdded) binding.webSite.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        viewModel.onWebSiteChanged(s.toString())
                    }
                })

                // Set only after every one-time watcher has been added in this pass. Later
                // emissions then only refresh text and replace click and focus listeners.
                textWatchersAdded = true
                // Saving only notifies the view model. The result comes back through actions
                // below, not as a return value.
                binding.saveButton.setOnClickListener {
                    viewModel.onSaveClicked()
                }

            }
        }

        // Actions are observed with the view's lifecycle, so navigation and toasts happen only
        // while the view is present.
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is OrganisationEditAction.OpenSignScreen -> {
                    // The progress bar is hidden before leaving the screen, in case the last
                    // viewState left it showing.
                    showProgressBar(false)
                    // Only the application id from the launch arguments is passed on to the
                    // signature screen.
                    replaceFragment(JoinSskSignatureFragment.create(info.id))
                }
                is OrganisationEditAction.ShowErrorMessage -> {
                    showProgressBar(false)
                    // The toast tells the user they have no permission to edit, and then the
                    // screen is closed through the same back path as the toolbar.
                    longToast("У Вас нет прав на редактирование")
                    activity?.onBackPressed()
                }
            }
        }

        // The listener is bound to viewLifecycleOwner, so it stops with this view. The save button
        // is hidden while the keyboard is open and shown again when it closes.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
        ) {
            binding.saveButton.isVisible = !it
        }
    }

    companion object {
        /**
         * The argument is stored under "EXTRA_INFO", the same key the info delegate reads.
         * Renaming one side without the other makes info throw on first access.
         */
        fun create(info: JoinSskApplicationInfo): OrganisationEditFragment =
            OrganisationEditFragment().withArgs("EXTRA_INFO" to info)
    }
}
