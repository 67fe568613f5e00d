/*
 * Edits one organisation's details. The apartment id is read from the fragment's arguments and
 * handed to a Koin-built view model, whose view states are drawn into the form. User edits go back
 * to the view model through text watchers, bottom-sheet pickers and a date picker. A field's text
 * is rewritten only when it differs from the state, so a state that echoes the user's own typing
 * leaves the field alone. A second observer handles one-shot actions that leave the screen, and a
 * keyboard listener hides the save button while the keyboard is open. Build the fragment through
 * the companion's create so the id argument exists before the view model is first touched.
 */
package me.brilalia.registry.detail.edit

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

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import me.brilalia.R
import me.brilalia.databinding.FragmentOrganisationEditBinding
import me.brilalia.databinding.ItemPhoneBinding
import me.brilalia.extensions.longToast
import me.brilalia.extensions.showProgressBar
import me.brilalia.registry.detail.edit.models.MainStream
import me.brilalia.registry.detail.edit.models.PhoneType
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import kotlin.reflect.KProperty

/**
 * The layout is inflated by the Fragment constructor, so the binding below only attaches to a view
 * that already exists.
 */
class OrganisationEditFragment : Fragment(R.layout.fragment_organisation_edit) {

    /**
     * Created lazily on first access, and reads apartmentId at that moment. Touching it before the
     * arguments are set makes the id lookup throw.
     */
    internal val viewModel: OrganisationEditViewModel by viewModel { parametersOf(apartmentId) }
    /**
     * BIND binds to the view made from the constructor's layout, so the binding is usable only
     * while that view exists.
     */
    private val binding: FragmentOrganisationEditBinding by viewBinding(CreateMethod.BIND)
    /**
     * The lambda reads the id from the fragment's arguments each time it is called.
     */
    private val apartmentId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_APARTMENT_ID
        val result = thisRef.arguments?.get(key)
        // A value stored under the key with another type fails here with a message naming the key,
        // before the cast below is reached.
        if (result != null && result !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        // A missing or null argument reaches this cast as null and makes it throw, so the screen
        // needs create to have supplied the id.
        result as String
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Back navigation goes through the activity, so it leaves the screen the same way the
            // back button does.
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            // The field text watchers are added once per view, with the first detailed state.
            var watchersAdded = false

            // Tied to viewLifecycleOwner, so the observer is removed with the view. watchersAdded
            // is local to this call, so a recreated view adds its watchers again exactly once.
            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                showProgressBar(state.isLoading)
                // While there is no detail, only the progress bar reacts, and no field, listener
                // or save handler is set up yet.
                state.organisationDetail?.let {
                    title.setText(it.name)
                    // Calling setText fires the watcher added below, which sends the text back to
                    // the view model and produces another state. Skipping equal text stops that
                    // echo and keeps the cursor where it is.
                    if (supervisor.text.toString() != it.supervisor) {
                        supervisor.setText(it.supervisor)
                    }
                    // The watcher is added after the first setText, so the initial fill from the
                    // state is not reported back as a user edit.
                    if (!watchersAdded) supervisor.addTextChangedListener(object : TextWatcher{
                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            viewModel.onSupervisorChanged(s.toString())
                        }
                    })

                    if (representative.text.toString() != it.representative) {
                        representative.setText(it.representative)
                    }
                    if (!watchersAdded) representative.addTextChangedListener(object : TextWatcher{
                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            viewModel.onRepresentativeChanged(s.toString())
                        }
                    })

                    // TYPE_NULL keeps the soft keyboard closed, so the field works only as a
                    // trigger for the picker.
                    mainStream.inputType = InputType.TYPE_NULL
                    mainStream.setText(it.mainStream?.name)
                    // These listeners are replaced on every state, so each dialog gets the option
                    // list from the latest state. A first tap only gives focus and fires this
                    // listener. Later taps on the focused field come through the click listener
                    // below.
                    mainStream.setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            // The chosen value goes only to the view model. The field shows it
                            // once the next state arrives and the setText above runs.
                            SingleSelectionBottomSheetDialog<MainStream>(state.mainStream) { value ->
                                viewModel.onMainStreamChanged(value)
                            }.apply {
                                show(this@OrganisationEditFragment.childFragmentManager, tag)
                            }
                        }
                    }
                    mainStream.setOnClickListener {
                        SingleSelectionBottomSheetDialog<MainStream>(state.mainStream) { value ->
                            viewModel.onMainStreamChanged(value)
                        }.apply {
                            show(this@OrganisationEditFragment.childFragmentManager, tag)
                        }
                    }

                    if (actualAddress.text.toString() != it.actualAddress) {
                        actualAddress.setText(it.actualAddress)
                    }
                    if (!watchersAdded) actualAddress.addTextChangedListener(object : TextWatcher{
                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            viewModel.onActualAddressChanged(s.toString())
                        }
                    })

                    // Both sides are normalised through Long, so "007" in the field and 7 in the
                    // state both become "7" and the text is kept. Text like "12a" turns to "" and
                    // is replaced by the state's value. A null count clears the field.
                    if (numberOfBranches.text.toString().toLongOrNull()?.toString().orEmpty() != it.numberOfBranches?.toString().orEmpty()) {
                        numberOfBranches.setText(it.numberOfBranches?.toString().orEmpty())
                    }
                    if (!watchersAdded) numberOfBranches.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {}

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
                            // The raw text is passed on, including empty or non-numeric input.
                            // Parsing is left to the view model.
                            viewModel.onNumberOfBranchesChanged(s.toString())
                        }

                    })

                    // Set on every state with no watcher, since this field changes only through
                    // the date picker below.
                    companyExperience.setText(it.companyExperience)
                    companyExperience.setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            // This constructor opens on today's date. updateDate below moves it to
                            // the stored start date when that value can be parsed.
                            val datePickerDialog = DatePickerDialog(
                                binding.root.context,
                                R.style.MyDatePickerStyle,
                            )
                            // Only a value with a space-separated second part is parsed. The first
                            // part is read as day/month/year, so "05/03/2020 10:00" becomes
                            // updateDate(2020, 2, 5), the month made 0-based. Fewer than three slash parts, or non-numeric
                            // ones, throw here.
                            if (it.companyExperienceStartedAt?.split(" ")?.size ?: 0 > 1) {
                                val date = it.companyExperienceStartedAt?.split(" ")?.get(0)?.split("/")
                                if (date != null) {
                                    datePickerDialog.updateDate(
                                        date[2].toInt(),
                                        date[1].toInt() - 1,
                                        date[0].toInt(),
                                    )
                                }
                            }
                            // The date is sent unpadded, with DatePickerDialog's 0-based month
                            // made 1-based. Picking 5 March 2021 sends "2021-3-5".
                            datePickerDialog.setOnDateSetListener { _, year, month, day ->
                                viewModel.onCompanyExperienceChanged("$year-${month + 1}-$day")
                            }
                            datePickerDialog.show()
                        }
                    }
                    // Same dialog as the focus path. It handles taps on a field that already has
                    // focus.
                    companyExperience.setOnClickListener { _ ->
                        val datePickerDialog = DatePickerDialog(
                            binding.root.context,
                            R.style.MyDatePickerStyle,

                            )
                        if (it.companyExperienceStartedAt?.split(" ")?.size ?: 0 > 1) {
                            val date = it.companyExperienceStartedAt?.split(" ")?.get(0)?.split("/")
                            if (date != null) {
                                datePickerDialog.updateDate(
                                    date[2].toInt(),
                                    date[1].toInt() - 1,
                                    date[0].toInt(),
                                )
                            }
                        }
                        datePickerDialog.setOnDateSetListener { _, year, month, day ->
                            viewModel.onCompanyExperienceChanged("$year-${month + 1}-$day")
                        }
                        datePickerDialog.show()
                    }

                    // Same normalised comparison as the branch count, so leading zeros or
                    // non-numeric text do not force a rewrite.
                    if (numberOfEmployees.text.toString().toLongOrNull()?.toString().orEmpty() != it.numberOfEmployees?.toString().orEmpty()) {
                        numberOfEmployees.setText(it.numberOfEmployees?.toString().orEmpty())
                    }
                    if (!watchersAdded) numberOfEmployees.addTextChangedListener(object : TextWatcher{
                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            viewModel.onNumberOfEmployeesChanged(s.toString())
                        }
                    })

                    // Phone rows are rebuilt unless every shown row still matches its loaded phone
                    val isPhonesNotEqual = it.phones?.let {
                        // Rows are compared one by one only when the counts match. Any difference
                        // in count means a rebuild.
                        if (phones.childCount == it.size) {
                            !(0 until phones.childCount).all { index ->
                                val phoneItem = phones.getChildAt(index)
                                val phoneNumberTv = phoneItem.findViewById<TextView>(R.id.phoneNumber)
                                val phoneTypeTv = phoneItem.findViewById<TextView>(R.id.phoneType)
                                val phone = it[index]
                                phoneNumberTv.text.toString() == phone.number &&
                                        phoneTypeTv.text.toString() == phone.type?.title
                            }
                        } else true
                    } ?: true
                    if (isPhonesNotEqual) {
                        // Dropping the old rows also drops their watchers and listeners, so no
                        // stale index reports into the view model.
                        phones.removeAllViews()
                        // Each row keeps its own index for its callbacks. Rows are rebuilt
                        // whenever the list changes shape, so after a delete the indices again
                        // match the list. forEachIndexed returns Unit, so the run branch only runs
                        // when phones is null, not when the list is empty.
                        it.phones?.forEachIndexed { index, phone ->
                            val phoneItem = ItemPhoneBinding.inflate(LayoutInflater.from(root.context))
                            phoneItem.phoneType.inputType = InputType.TYPE_NULL
                            // Setting the text before the watcher is added keeps the initial fill
                            // from reporting an edit.
                            phoneItem.phoneType.setText(phone.type?.title)
                            phoneItem.phoneNumber.setText(phone.number)
                            phoneItem.phoneType.setOnFocusChangeListener { _, hasFocus ->
                                if (hasFocus) {
                                    // The title is written into the row at once. When the next
                                    // state has the same title, the comparison above sees a match
                                    // and the row is kept instead of rebuilt.
                                    SingleSelectionBottomSheetDialog<PhoneType>(state.phoneType) { value ->
                                        phoneItem.phoneType.setText(value.title)
                                        viewModel.onPhoneTypeChanged(index, value)
                                    }.apply {
                                        show(this@OrganisationEditFragment.childFragmentManager, tag)
                                    }
                                }
                            }
                            phoneItem.phoneType.setOnClickListener {
                                SingleSelectionBottomSheetDialog<PhoneType>(state.phoneType) { value ->
                                    phoneItem.phoneType.setText(value.title)
                                    viewModel.onPhoneTypeChanged(index, value)
                                }.apply {
                                    show(this@OrganisationEditFragment.childFragmentManager, tag)
                                }
                            }
                            // Typing changes the state, but the new number then matches the row
                            // text, so the rows are not rebuilt and the field keeps focus.
                            phoneItem.phoneNumber.addTextChangedListener(object : TextWatcher{
                                override fun afterTextChanged(s: Editable?) {}

                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {}

                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                    viewModel.onPhoneNumberChanged(index, s.toString())
                                }
                            })
                            // With a single phone the delete control is hidden, so the UI cannot
                            // remove the last remaining row.
                            phoneItem.delete.isVisible = it.phones!!.size > 1
                            // The view model removes the entry. The next state has fewer phones,
                            // so every row is rebuilt with new indices.
                            phoneItem.delete.setOnClickListener { viewModel.onPhoneDeleteClicked(index) }
                            phones.addView(phoneItem.root)
                        } ?: run {
                            viewModel.addPhoneClicked()
                        }
                    }
                    // The new state's phone count no longer matches the shown rows, which triggers
                    // a rebuild that includes the new row.
                    addPhone.setOnClickListener { viewModel.addPhoneClicked() }

                    if (email.text.toString() != it.email) {
                        email.setText(it.email)
                    }
                    if (!watchersAdded) email.addTextChangedListener(object : TextWatcher{
                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            viewModel.onEmailChanged(s.toString())
                        }
                    })

                    if (webSite.text.toString() != it.webSite) {
                        webSite.setText(it.webSite)
                    }
                    if (!watchersAdded) webSite.addTextChangedListener(object : TextWatcher{
                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            viewModel.onWebSiteChanged(s.toString())
                        }
                    })
                    // Set only after every field's watcher has been added once, so later states
                    // only sync text.
                    watchersAdded = true

                    // Replaced on each state. Validation and sending happen in the view model,
                    // which answers through the actions below.
                    saveButton.setOnClickListener { viewModel.onSaveClicked() }
                }
            }
            // Both actions hide the progress bar and leave the screen. The error case first shows
            // a fixed toast text, whatever the failure was.
            viewModel.actions.observe(viewLifecycleOwner) {
                when (it) {
                    is OrganisationEditAction.CloseEditScreen -> {
                        showProgressBar(false)
                        activity?.onBackPressed()
                    }
                    is OrganisationEditAction.ShowErrorMessage -> {
                        showProgressBar(false)
                        longToast("У Вас нет прав на редактирование")
                        activity?.onBackPressed()
                    }
                }
            }
            // Bound to viewLifecycleOwner so the listener ends with the view. The save button is
            // hidden while the keyboard is open and shown again when it closes.
            KeyboardVisibilityEvent.setEventListener(
                requireActivity(),
                viewLifecycleOwner,
            ) {
                binding.saveButton.isVisible = !it
            }
        }
    }

    companion object {
        private const val EXTRA_APARTMENT_ID = "EXTRA_APARTMENT_ID"

        /**
         * Puts the id in the arguments under the key the property delegate reads. Without it, the
         * first view model access throws.
         */
        fun create(
            apartmentId: String,
        ) = OrganisationEditFragment()
            .withArgs(
                EXTRA_APARTMENT_ID to apartmentId,
            )
    }
}
