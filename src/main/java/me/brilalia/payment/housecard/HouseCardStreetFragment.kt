/*
 * Lets the user search for a street within the city given by `code`, pick one, and move on to the
 * house step. Typing, clearing and the Next button are forwarded to `HouseCardStreetViewModel`
 * together with the adapter's current selection. The fragment then redraws itself from each
 * `viewState` value and navigates on each `actions` value. `code` and `openedFrom` arrive through
 * the argument bundle built by `create`, and `openedFrom` is passed on to the house fragment.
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
import me.brilalia.databinding.FragmentHouseCardStreetBinding
import me.brilalia.extensions.adjustResize
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.usecases.models.StreetInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty

class HouseCardStreetFragment : Fragment(R.layout.fragment_house_card_street) {

    companion object {
        /**
         * Stores both values under the file-level keys, which the delegates below read back.
         */
        fun create(code: String, openedFrom: OpenFrom): HouseCardStreetFragment {
            return HouseCardStreetFragment().withArgs(
                EXTRA_CODE to code,
                EXTRA_OPENED_FROM to openedFrom,
            )
        }
    }

    private lateinit var binding: FragmentHouseCardStreetBinding

    // Reads the argument from the fragment bundle, failing if it is missing or of another type
    private val code: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_CODE)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_CODE has different class type")
        }
        value as String
    }
    /**
     * Same check as for `code`: a value of another type fails with ClassCastException, and a
     * missing one fails at the non-null cast.
     */
    private val openedFrom: OpenFrom by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_OPENED_FROM)
        if (value != null && value !is OpenFrom) {
            throw ClassCastException("Property for $EXTRA_OPENED_FROM has different class type")
        }
        value as OpenFrom
    }
    private val viewModel: HouseCardStreetViewModel by viewModel()
    /**
     * The click lambda refers to `adapter` itself. This works because it only runs on a click,
     * after the lazy value has been built. The row is highlighted before the view model is told
     * about the selection.
     */
    private val adapter: AddApartmentAdapter<StreetInfo> by lazy {
        AddApartmentAdapter<StreetInfo> { position, item ->
            adapter.selectItem(position)
            viewModel.onStreetSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentHouseCardStreetBinding.bind(view)
        adjustResize(true)

        binding.toolbar.apply {
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            setOnMenuItemClickListener {
                if (it.itemId == R.id.close) {
                    adjustResize(false)
                    // `adjustResize(false)` has already run, so any other `OpenFrom` value only
                    // undoes the resize without navigating.
                    when (openedFrom) {
                        OpenFrom.MENU -> {
                            backToRoot("MENU_BACK_STACK_TAG")
                        }

                        OpenFrom.PAYMENT_LIST -> {
                            backToRoot("PAYMENT_MAIN_BACK_STACK_TAG")
                        }

                        else -> {}
                    }
                }
                // Returns true for every menu item, so all clicks count as handled, not just
                // close.
                true
            }
        }
        binding.streetsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.streetsRecyclerView.adapter = adapter

        binding.streetEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Sends the replaced and inserted character counts along with the current selection,
            // so the view model can tell what kind of edit happened.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onTextChanged(
                    s,
                    code,
                    before,
                    count,
                    adapter.selectedItem
                )
            }
        })

        // Passes null text and relies on the default values for the method's other parameters.
        binding.clearButton.setOnClickListener {
            viewModel.onTextChanged(text = null, cityCode = code)
        }
        // The view model gets the current selection and decides whether to emit `OpenHouseScreen`.
        binding.nextButton.setOnClickListener {
            viewModel.onNextButtonClicked(
                code = code,
                selectedItem = adapter.selectedItem,
            )
        }
        // Hides Next while the soft keyboard is open. The listener is bound to the view lifecycle.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner
        ) { isOpen ->
            binding.nextButton.visibility = if (isOpen) View.GONE else View.VISIBLE
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            // `setText` fires the TextWatcher again. The comparison stops state text that already
            // matches the field from looping back to the view model. The cursor is then moved to
            // the end.
            if (binding.streetEditText.text.toString() != it.text) {
                binding.streetEditText.setText(it.text)
                binding.streetEditText.setSelection(it.text.length)
            }

            // A selection closes the keyboard. Without one, -1 clears the highlight in the
            // adapter.
            if (it.isItemSelected) {
                activity?.hideKeyboard()
            } else {
                adapter.selectItem(-1)
            }

            binding.nextButton.isEnabled = it.isItemSelected
            // Example: while loading, or with an empty field, the button stays hidden even if an
            // item is selected.
            binding.clearButton.visibility =
                if (!it.isLoading && !binding.streetEditText.text.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.clearButton.setImageResource(if (it.isItemSelected) R.drawable.ic_checked else R.drawable.ic_clean)
            binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE

            adapter.setItems(it.streets)
        }
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is HouseCardStreetAction.OpenHouseScreen -> {
                    // The next screen uses the code and id carried by the action, not this
                    // fragment's `code`.
                    replaceFragment(
                        HouseCardHouseFragment.create(
                            it.code,
                            it.extraId,
                            openedFrom,
                        )
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Bundle keys shared by `create` and the two argument delegates.
 */
private const val EXTRA_CODE = "EXTRA_CODE"

private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"
