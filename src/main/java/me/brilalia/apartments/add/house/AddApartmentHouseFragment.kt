/*
 * Shows a screen where the user types a house, picks one from a list and moves on to the apartment
 * type screen. Text edits, list taps, the clear button and the next button all go to
 * AddApartmentHouseViewModel, together with the code and extraId arguments set by create. The view
 * model answers through viewState, which redraws the text field, list, progress bar and buttons.
 * It also answers through actions, which trigger navigation. Resize mode is turned on when the
 * view is built and turned off again before the screen is left, whether by close or by moving
 * forward.
 */
package me.brilalia.apartments.add.house

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.brilalia.R
import me.brilalia.apartments.add.AddApartmentAdapter
import me.brilalia.apartments.add.AddApartmentMode
import me.brilalia.apartments.add.type.AddApartmentTypeFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentAddApartmentHouseBinding
import me.brilalia.extensions.adjustResize
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.usecases.models.HouseInfo
import me.brilalia.utils.args
import me.brilalia.utils.withArgs
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Argument keys written by create and read back by the args delegates below, so both sides must
 * use the same keys.
 */
private const val EXTRA_CODE = "EXTRA_CODE"

private const val EXTRA_ID = "EXTRA_ID"

class AddApartmentHouseFragment : Fragment(R.layout.fragment_add_apartment_house) {

    private lateinit var binding: FragmentAddApartmentHouseBinding
    private val code by args<String>(EXTRA_CODE)
    private val extraId by args<Int>(EXTRA_ID)
    private val viewModel by viewModel<AddApartmentHouseViewModel>()
    /**
     * Built lazily so the click lambda can refer to adapter itself. A tap first highlights the row
     * and then reports the item, and the next viewState either keeps or clears that highlight.
     */
    private val adapter: AddApartmentAdapter<HouseInfo> by lazy {
        AddApartmentAdapter { position, item ->
            adapter.selectItem(position)
            viewModel.onHouseSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddApartmentHouseBinding.bind(view)

        // Every exit path below turns this off again before leaving, so any new exit path must do
        // the same.
        adjustResize(true)

        binding.apply {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.close) {
                    viewModel.onCloseClicked()
                    adjustResize(false)
                    // Pops back to the entry under this back stack tag, dropping the whole add
                    // flow.
                    backToRoot("ADDRESSES_BACK_STACK_TAG")
                }
                true
            }

            housesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            housesRecyclerView.adapter = adapter

            houseEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // Passes the change sizes and the current selection so the view model can judge
                // the kind of edit; the handling lives in the view model.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onTextChanged(
                        s,
                        code,
                        extraId,
                        before,
                        count,
                        adapter.selectedItem
                    )
                }
            })

            // Clearing reuses the text path with null text, leaving the omitted arguments to the
            // view model's signature.
            clearButton.setOnClickListener { viewModel.onTextChanged(null, code, extraId) }

            nextButton.setOnClickListener {
                viewModel.onNextButtonClicked(adapter.selectedItem)
            }

            // The next button is hidden while the soft keyboard is open; the listener is bound to
            // the view lifecycle.
            KeyboardVisibilityEvent.setEventListener(
                requireActivity(),
                viewLifecycleOwner
            ) { isOpen ->
                nextButton.visibility = if (isOpen) View.GONE else View.VISIBLE
            }


            with(viewModel) {
                viewState.observe(viewLifecycleOwner) { viewState ->
                    if (houseEditText.text.toString() != viewState.text) {
                        houseEditText.setText(viewState.text)
                        houseEditText.setSelection(viewState.text.length)
                    }

                    // Without a selection the adapter highlight is cleared, keeping the list in
                    // step with nextButton's enabled state.
                    if (viewState.isItemSelected) {
                        activity?.hideKeyboard()
                    } else {
                        adapter.selectItem(RecyclerView.NO_POSITION)
                    }

                    nextButton.isEnabled = viewState.isItemSelected
                    // The clear button shows only when nothing is loading and the field has text.
                    // Its icon becomes a check mark once an item is selected.
                    val isClearVisible =
                        !viewState.isLoading &&
                                houseEditText.text != null &&
                                houseEditText.text.isNotEmpty()
                    clearButton.visibility = if (isClearVisible) View.VISIBLE else View.GONE
                    clearButton.setImageResource(
                        if (viewState.isItemSelected) {
                            R.drawable.ic_checked
                        } else {
                            R.drawable.ic_clean
                        }
                    )
                    progressBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE

                    adapter.setItems(viewState.houses)
                }

                actions.observe(viewLifecycleOwner) {
                    when (it) {
                        is AddApartmentHouseAction.OpenObjectScreen -> {
                            // Resize mode is reset before this screen is replaced, the same as on
                            // the close path.
                            adjustResize(false)
                            replaceFragment(
                                AddApartmentTypeFragment.create(
                                    AddApartmentMode.FULL,
                                    it.houseExtraId,
                                    OpenFrom.OTHER
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Builds the fragment with the two arguments that the code and extraId delegates read.
         */
        fun create(code: String, extraId: Int): AddApartmentHouseFragment {
            return AddApartmentHouseFragment().withArgs(
                EXTRA_CODE to code,
                EXTRA_ID to extraId
            )
        }
    }
}
