/*
 * Shows the city step of adding an apartment, where the user types a name and picks a city from a
 * list. Taps, typing and list clicks go to the view model, and it answers through two streams. The
 * view-state stream redraws the whole screen on every emission, and the actions stream carries
 * one-off navigation to the street step. Resize mode is turned on when the view is created and
 * turned off again before the back and close exits.
 */
package me.brilalia.apartments.add.city

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.R
import me.brilalia.apartments.add.AddApartmentAdapter
import me.brilalia.apartments.add.street.AddApartmentStreetFragment
import me.brilalia.databinding.FragmentAddApartmentCityBinding
import me.brilalia.extensions.adjustResize
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.usecases.models.City
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.viewmodel.ext.android.viewModel

class AddApartmentCityFragment : Fragment(R.layout.fragment_add_apartment_city) {

    private lateinit var binding: FragmentAddApartmentCityBinding
    private val viewModel: AddApartmentCityViewModel by viewModel()

    /**
     * The click lambda calls this same lazy adapter, which works because the adapter is already
     * built by the time any row can be clicked.
     */
    private val adapter: AddApartmentAdapter<City> by lazy {
        AddApartmentAdapter<City> { position, item ->
            adapter.selectItem(position)
            viewModel.onCitySelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddApartmentCityBinding.bind(view)

        adjustResize(true)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                adjustResize(false)
                activity?.onBackPressed()
            }

            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.close) {
                    viewModel.onCloseClicked()
                    adjustResize(false)
                    // The view model hears about the close before the screen goes back to the root
                    // of the tagged back stack.
                    backToRoot("ADDRESSES_BACK_STACK_TAG")
                }
                // Returning true marks every menu click as handled, including items other than
                // close.
                true
            }

            citiesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            citiesRecyclerView.adapter = adapter

            cityEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onTextChanged(s, before, count)
                }
            })

            clearButton.setOnClickListener {
                // Clear goes through the same text-change path, passing null in place of an edited
                // text.
                viewModel.onTextChanged(null)
            }

            refreshButton.setOnClickListener {
                viewModel.onRefreshButtonClicked()
            }

            nextButton.setOnClickListener {
                // Next sends the adapter's current selection, not a value taken from the view
                // state.
                viewModel.onNextButtonClicked(adapter.selectedItem)
            }

            // Hide the next button while the soft keyboard is open
            KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) {
                nextButton.isVisible = !it
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            with(binding) {
                cityEditText.isEnabled = !state.isLoading

                // Text is only rewritten when it differs, because setText fires the TextWatcher
                // again and would send an echo back to the view model. The caret then moves to the
                // end, so for "Kiev" it sits at index 4.
                if (cityEditText.text.toString() != state.text) {
                    cityEditText.setText(state.text)
                    cityEditText.setSelection(state.text.length)
                }

                if (state.isItemSelected) {
                    activity?.hideKeyboard()
                } else {
                    // The value -1 matches no row, so no highlight stays after the state drops its
                    // selection.
                    adapter.selectItem(-1)
                }
                nextButton.isEnabled = state.isItemSelected

                // This reads the field after the possible setText above, so it checks the state's
                // text. The button shows only when the screen is not loading, there is no error
                // and the field is not empty.
                clearButton.isVisible = !state.isLoading && !state.isError &&
                        !cityEditText.text.isNullOrEmpty()
                // The same button shows a check mark while a city is selected and a clear icon
                // otherwise.
                clearButton.setImageResource(if (state.isItemSelected) {
                    R.drawable.ic_checked
                } else {
                    R.drawable.ic_clean
                })

                progressBar.isVisible = state.isLoading

                refreshButton.isVisible = state.isError

                // The list is replaced on every state emission, not only when the cities change.
                adapter.setItems(state.cities)
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is AddApartmentCityAction.OpenStreetScreen -> {
                    // The code carried by the action is the only data handed to the street step.
                    replaceFragment(AddApartmentStreetFragment.create(action.code))
                }
            }
        }
    }
}
