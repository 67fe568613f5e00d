/*
 * Lets the user choose a city by typing into a search field, picking a row from a list and moving
 * on to the street step. Text edits and the clear, refresh and next clicks go to
 * HouseCardCityViewModel. Its viewState drives the field, the list, the progress bar and the
 * buttons, and its actions trigger navigation. The openedFrom argument, set through create, picks
 * the back stack that close returns to and is passed on to HouseCardStreetFragment.
 */
package me.brilalia.payment.housecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.R
import me.brilalia.apartments.add.AddApartmentAdapter
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentHouseCardCityBinding
import me.brilalia.extensions.adjustResize
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.usecases.models.City
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty

/**
 * Argument key written by create and read back by the openedFrom delegate.
 */
private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"

class HouseCardCityFragment : Fragment(R.layout.fragment_house_card_city) {

    companion object {
        fun create(openedFrom: OpenFrom) = HouseCardCityFragment().withArgs(
            EXTRA_OPENED_FROM to openedFrom
        )
    }

    private lateinit var binding: FragmentHouseCardCityBinding

    // Reads the OpenFrom value passed in the fragment arguments
    private val openedFrom: OpenFrom by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_OPENED_FROM
        val result = thisRef.arguments?.get(key)
        // Only a value of another type is rejected here; a missing argument reaches the cast
        // below, which throws because OpenFrom is non-nullable.
        if (result != null && result !is OpenFrom) {
            throw ClassCastException("Property for $key has different class type")
        }
        result as OpenFrom
    }

    private val viewModel by viewModel<HouseCardCityViewModel>()

    /**
     * Lazy so the click lambda can refer to adapter itself; the row is marked selected before the
     * view model hears of the choice.
     */
    internal val adapter: AddApartmentAdapter<City> by lazy {
        AddApartmentAdapter<City>(
            { position, item ->
                adapter.selectItem(position)
                viewModel.onCitySelected(item)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentHouseCardCityBinding.bind(view)

        // Turned on for this screen and turned off again before the back and close navigations
        // below, but not before moving to the street screen.
        adjustResize(true)

        binding.toolbar.run {
            setNavigationOnClickListener {
                adjustResize(false)
                activity?.onBackPressed()
            }
            setOnMenuItemClickListener {
                if (it.itemId == R.id.close) {
                    adjustResize(false)
                    // MENU and PAYMENT_LIST each return to their own root tag; any other origin
                    // does nothing, yet the click is still consumed because true is returned for
                    // every menu item.
                    when (openedFrom) {
                        OpenFrom.MENU -> backToRoot("MENU_BACK_STACK_TAG")
                        OpenFrom.PAYMENT_LIST -> backToRoot("PAYMENT_MAIN_BACK_STACK_TAG")
                        else -> {}
                    }
                }
                true
            }
        }

        binding.citiesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.citiesRecyclerView.adapter = adapter

        binding.cityEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each edit reaches the view model with the counts of removed (before) and inserted
            // (count) characters.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onTextChanged(s, before, count)
            }

        })

        binding.clearButton.setOnClickListener {
            // Clearing goes through the same text path, with null in place of the text.
            viewModel.onTextChanged(null)
        }

        binding.refreshButton.setOnClickListener {
            viewModel.onRefreshButtonClicked()
        }

        binding.nextButton.setOnClickListener {
            // Sends the adapter's current selection, not a value from the view state.
            viewModel.onNextButtonClicked(adapter.selectedItem)
        }
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner
        ) {
            // Next is hidden while the keyboard is open and shown again when it closes.
            if (it) binding.nextButton.visibility = GONE
            else binding.nextButton.visibility = VISIBLE
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            binding.run {
                cityEditText.isEnabled = !it.isLoading
                // The field is rewritten only when it differs, since setText fires the watcher and
                // would otherwise loop back through onTextChanged; the cursor then moves to the
                // end.
                if (cityEditText.text.toString() != it.text) {
                    cityEditText.setText(it.text)
                    cityEditText.setSelection(it.text.length)
                }
                // With a selection the keyboard is hidden; without one the adapter selection is
                // cleared with -1.
                if (it.isItemSelected) {
                    activity?.hideKeyboard()
                } else adapter.selectItem(-1)

                nextButton.isEnabled = it.isItemSelected
                // Shown only when not loading, not in error and the field has text; the icon
                // becomes a check once an item is selected.
                clearButton.visibility = if (!it.isLoading &&
                    !it.isError && !cityEditText.text.isNullOrEmpty()
                ) VISIBLE
                else GONE
                clearButton.setImageResource(
                    if (it.isItemSelected) R.drawable.ic_checked
                    else R.drawable.ic_clean
                )

                progressBar.visibility = if (it.isLoading) VISIBLE
                else GONE
                refreshButton.visibility = if (it.isError) VISIBLE
                else GONE

                adapter.setItems(it.cities)
            }
        }
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is HouseCardCityAction.OpenStreetScreen -> {
                    // The action's code and the original openedFrom are handed on so the street
                    // screen can close to the same root.
                    replaceFragment(HouseCardStreetFragment.create(it.code, openedFrom))
                }
            }
        }
    }
}
