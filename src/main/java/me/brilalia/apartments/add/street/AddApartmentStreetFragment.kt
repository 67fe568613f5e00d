/*
 * Lets the user pick a street within the city whose code arrives as a fragment argument, then
 * moves on to the house screen. Each keystroke goes to the view model together with the edit's
 * sizes and the adapter's current selection. The view model answers with view states, which drive
 * the text field, the street list, the clear and next buttons and the progress bar. Tapping a
 * street marks it in the adapter and reports it to the view model. A view state with nothing
 * selected clears that mark.
 */
package me.brilalia.apartments.add.street

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.brilalia.R
import me.brilalia.apartments.add.AddApartmentAdapter
import me.brilalia.apartments.add.house.AddApartmentHouseFragment
import me.brilalia.databinding.FragmentAddApartmentStreetBinding
import me.brilalia.extensions.adjustResize
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.usecases.models.StreetInfo
import me.brilalia.utils.args
import me.brilalia.utils.withArgs
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Argument key shared by create, which writes the city code, and the code delegate, which reads
 * it.
 */
private const val EXTRA_CODE = "EXTRA_CODE"

class AddApartmentStreetFragment : Fragment(R.layout.fragment_add_apartment_street) {

    private val code: String by args(EXTRA_CODE)

    private val viewModel by viewModel<AddApartmentStreetViewModel>()
    private lateinit var binding: FragmentAddApartmentStreetBinding

    /**
     * The click callback refers to adapter itself; this works because the lazy value already
     * exists by the time any row can be clicked.
     */
    private val adapter: AddApartmentAdapter<StreetInfo> by lazy {
        AddApartmentAdapter<StreetInfo> { itemPosition, item ->
            adapter.selectItem(itemPosition)
            viewModel.onStreetSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddApartmentStreetBinding.bind(view)

        adjustResize(true)

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // The listener returns true for every menu item, so all item clicks are consumed, though
        // only close acts.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.close) {
                viewModel.onCloseClicked()
                // Resizing is switched off before popping back to the root, undoing the
                // adjustResize(true) set on view creation.
                adjustResize(false)
                backToRoot("ADDRESSES_BACK_STACK_TAG")
            }
            true
        }

        binding.streetsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.streetsRecyclerView.adapter = adapter

        binding.streetEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the raw change sizes and the adapter's current selection along with the
                // city code on every edit.
                viewModel.onTextChanged(
                    text = text,
                    cityCode = code,
                    before = before,
                    count = count,
                    selectedItem = adapter.selectedItem
                )
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Clearing sends null text and leaves the remaining parameters at their defaults.
        binding.clearButton.setOnClickListener { viewModel.onTextChanged(text = null, cityCode = code) }
        binding.nextButton.setOnClickListener { viewModel.onNextButtonClicked(code, adapter.selectedItem) }

        // Hide the next button while the keyboard is open
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen ->
            binding.nextButton.isVisible = !isOpen
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            if (binding.streetEditText.text.toString() != viewState.text) {
                binding.streetEditText.setText(viewState.text)
                // Puts the cursor after the restored text; for "Main" the selection becomes 4.
                binding.streetEditText.setSelection(viewState.text.length)
            }
            if (viewState.isItemSelected) {
                activity?.hideKeyboard()
            } else {
                // An unselected state also drops the adapter's highlight, so adapter.selectedItem
                // stays in step with the view model.
                adapter.selectItem(RecyclerView.NO_POSITION)
            }

            binding.nextButton.isEnabled = viewState.isItemSelected
            // The clear button shows only when nothing is loading and the field has text; its icon
            // switches to a check mark once a street is selected.
            binding.clearButton.isVisible = !(viewState.isLoading) && binding.streetEditText.text.isNullOrEmpty().not()
            binding.clearButton.setImageResource(if (viewState.isItemSelected) R.drawable.ic_checked else R.drawable.ic_clean)
            binding.progressBar.isVisible = viewState.isLoading
            adapter.setItems(viewState.streets)
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is AddApartmentStreetAction.OpenHouseScreen -> replaceFragment(
                    AddApartmentHouseFragment.create(action.code, action.extraId)
                )
            }
        }
    }

    companion object {

        /**
         * The city code is stored in the arguments, so it is still there when the fragment is
         * recreated.
         */
        fun create(code: String) = AddApartmentStreetFragment().withArgs(EXTRA_CODE to code)
    }
}
