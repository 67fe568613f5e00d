/*
 * Lets the user type a house search, shows matching houses from the view model's state in a
 * selectable list, and opens a payment screen once a house is chosen. Text edits, clear taps and
 * list taps go to the view model along with the code and id from the fragment arguments. The
 * fragment then redraws the field, buttons, progress bar and list from each emitted view state. A
 * separate action stream triggers navigation, and the opening origin decides which back stack the
 * close button returns to.
 */
package me.brilalia.payment.housecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.R
import me.brilalia.apartments.add.AddApartmentAdapter
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentHouseCardHouseBinding
import me.brilalia.extensions.adjustResize
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.usecases.models.HouseInfo
import me.brilalia.utils.args
import me.brilalia.utils.withArgs
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.viewmodel.ext.android.viewModel

class HouseCardHouseFragment : Fragment(R.layout.fragment_house_card_house) {

    /**
     * Read from the arguments bundle, so the fragment must be built through create for these to
     * resolve.
     */
    private val code: String by args(EXTRA_CODE)
    private val extraId: Int by args(EXTRA_ID)
    private val openedFrom: OpenFrom by args(EXTRA_OPENED_FROM)

    internal val viewModel: HouseCardHouseViewModel by viewModel()
    private lateinit var binding: FragmentHouseCardHouseBinding

    /**
     * Lazy so that the click callback can refer to the adapter itself. A tap marks the row in the
     * adapter before the view model hears of it.
     */
    internal val adapter: AddApartmentAdapter<HouseInfo> by lazy {
        AddApartmentAdapter { position, item ->
            adapter.selectItem(position)
            viewModel.onHouseSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHouseCardHouseBinding.bind(view)

        // Switched on here and switched off before leaving through close or through navigation to
        // payment.
        adjustResize(true)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.close) {
                adjustResize(false)
                // Only the MENU and PAYMENT_LIST origins pop the stack. Any other origin makes
                // close only turn off resizing, and the menu tap is reported as handled in every
                // case.
                if (openedFrom == OpenFrom.MENU) backToRoot("MENU_BACK_STACK_TAG")
                if (openedFrom == OpenFrom.PAYMENT_LIST) backToRoot("PAYMENT_MAIN_BACK_STACK_TAG")
            }
            true
        }
        binding.housesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.housesRecyclerView.adapter = adapter
        binding.houseEditText.addTextChangedListener(
            object : TextWatcher {

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Passes before and count along with the current selection, so the view model
                    // sees how the edit changed the text.
                    viewModel.onTextChanged(text, code, extraId, before, count, adapter.selectedItem)
                }

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            }
        )
        binding.clearButton.setOnClickListener {
            // Clearing uses the same path as typing, with null text and the remaining parameters
            // left at their defaults.
            viewModel.onTextChanged(null, code, extraId)
        }
        binding.nextButton.setOnClickListener {
            viewModel.onNextButtonClicked(adapter.selectedItem)
        }

        // The next button is hidden while the keyboard is open and shown again when it closes.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen ->
            binding.nextButton.visibility = if (!isOpen) View.VISIBLE else View.GONE
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            if (binding.houseEditText.text.toString() != viewState.text) {
                binding.houseEditText.setText(viewState.text)
                binding.houseEditText.setSelection(viewState.text.length)
            }

            // With a selection the keyboard is dismissed; without one, -1 clears any highlighted
            // row in the adapter.
            if (viewState.isItemSelected) {
                activity?.hideKeyboard()
            } else {
                adapter.selectItem(-1)
            }

            binding.nextButton.isEnabled = viewState.isItemSelected
            // Shown only when nothing is loading and the field has text. Its icon becomes a check
            // mark once a house is selected.
            binding.clearButton.visibility =
                if (!viewState.isLoading && !binding.houseEditText.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.clearButton.setImageResource(
                if (viewState.isItemSelected) R.drawable.ic_checked else R.drawable.ic_clean
            )
            binding.progressBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
            adapter.setItems(viewState.houses)
        }
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is HouseCardHouseAction.OpenPaymentScreen -> {
                    adjustResize(false)
                    // The origin is passed on unchanged next to the house id carried by the
                    // action.
                    replaceFragment(HouseCardPaymentFragment.create(action.houseExtraId, openedFrom))
                }
            }
        }
    }

    companion object {

        /**
         * Packs the three values under the file-private keys below.
         */
        fun create(code: String, extraId: Int, openedFrom: OpenFrom): HouseCardHouseFragment {
            return HouseCardHouseFragment().withArgs(
                EXTRA_CODE to code,
                EXTRA_ID to extraId,
                EXTRA_OPENED_FROM to openedFrom
            )
        }
    }
}

private const val EXTRA_CODE = "EXTRA_CODE"

private const val EXTRA_ID = "EXTRA_ID"

private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"
