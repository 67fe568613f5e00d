/*
 * Lets the user pick a placement for a house: the fragment reads four arguments, passes typed
 * text, clicks and refresh requests to the view model, and redraws itself from each emitted view
 * state. Navigation events from the view model open the role screen. The binding is set before any
 * listener or observer is attached, because every callback reads it. The keyboard resize mode is
 * turned on when the view is created and switched back off on each way out: back, close and moving
 * to the role screen.
 */
package me.brilalia.apartments.add.placement

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.R
import me.brilalia.apartments.add.AddApartmentAdapter
import me.brilalia.apartments.add.AddApartmentMode
import me.brilalia.apartments.add.role.AddApartmentRoleFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentAddApartmentPlacementBinding
import me.brilalia.extensions.adjustResize
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.usecases.models.PlacementInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KProperty

private const val EXTRA_HOUSE_ID = "EXTRA_HOUSE_ID"
private const val EXTRA_GEN_ROOM_TYPE = "EXTRA_GEN_ROOM_TYPE"
private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"
private const val EXTRA_ADD_APARTMENT_MODE = "EXTRA_ADD_APARTMENT_MODE"

/** Reads a fragment argument, failing if it is missing or of another type. */
private inline fun <reified T> args(key: String) =
    BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is T) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as T
    }

class AddApartmentPlacementFragment :
    Fragment(R.layout.fragment_add_apartment_placement) {

    companion object {
        /**
         * The literal keys here must match the keys used by the delegated properties below, or
         * reading the argument fails.
         */
        fun create(
            addApartmentMode: AddApartmentMode,
            houseExtraId: Int,
            genRoomType: String,
            openedFrom: OpenFrom
        ): AddApartmentPlacementFragment =
            AddApartmentPlacementFragment().withArgs(
                "EXTRA_ADD_APARTMENT_MODE" to addApartmentMode,
                "EXTRA_HOUSE_ID" to houseExtraId,
                "EXTRA_GEN_ROOM_TYPE" to genRoomType,
                "EXTRA_OPENED_FROM" to openedFrom
            )
    }

    private lateinit var binding: FragmentAddApartmentPlacementBinding

    /**
     * Each argument is read through args, so a missing or mistyped value raises an exception when
     * the property is read, not when the fragment is created.
     */
    private val addApartmentMode: AddApartmentMode by args("EXTRA_ADD_APARTMENT_MODE")
    private val houseExtraId: Int by args("EXTRA_HOUSE_ID")
    private val genRoomType: String by args("EXTRA_GEN_ROOM_TYPE")
    private val openedFrom: OpenFrom by args("EXTRA_OPENED_FROM")

    /**
     * The house id and room type are handed to the view model's constructor in the same order as
     * its first two parameters.
     */
    internal val viewModel: AddApartmentPlacementViewModel by viewModel {
        parametersOf(houseExtraId, genRoomType)
    }

    /**
     * The adapter is lazy because its click lambda refers to the adapter itself. A click
     * highlights the row, and the view model then puts that placement's shortName into the text
     * and marks it selected.
     */
    internal val adapter: AddApartmentAdapter<PlacementInfo> by lazy {
        AddApartmentAdapter<PlacementInfo> { position, item ->
            adapter.selectItem(position)
            viewModel.onPlacementSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding = FragmentAddApartmentPlacementBinding.bind(view)

        adjustResize(true)

        binding.toolbar.setNavigationOnClickListener {
            adjustResize(false)
            activity?.onBackPressed()
        }

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.close) {
                viewModel.onCloseClicked()
                adjustResize(false)
                // Close unwinds to the root of the back stack that matches the screen this flow
                // was opened from.
                if (openedFrom == OpenFrom.FEED) {
                    backToRoot("FEED_BACK_STACK_TAG")
                } else {
                    backToRoot("ADDRESSES_BACK_STACK_TAG")
                }
            }
            // Returning true marks every menu click as handled, including items other than close.
            true
        }

        if (addApartmentMode == AddApartmentMode.PART) {
            binding.progressView.setProgressColor()
        }

        binding.placementsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.placementsRecyclerView.adapter = adapter

        // The before and count values from the watcher let the view model tell a deletion (before
        // > count) from typing.
        binding.placementEditText.addTextChangedListener(
            onTextChanged = { text, _, before, count -> viewModel.onTextChanged(text, before, count) })
        // Passing null goes through the empty-text branch, which resets the text and selection and
        // shows the full list.
        binding.clearButton.setOnClickListener { viewModel.onTextChanged(null) }
        binding.refreshButton.setOnClickListener {
            viewModel.onRefreshButtonClicked(houseExtraId, genRoomType)
        }
        // The adapter's current selection is passed as is; the view model ignores null.
        binding.nextButton.setOnClickListener { viewModel.onNextButtonClicked(adapter.selectedItem) }

        // Next is hidden while the soft keyboard is open.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen ->
            binding.nextButton.isGone = isOpen
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            with(binding) {
                // The field is locked while loading has failed, until refresh clears the error.
                placementEditText.isEnabled = !state.isError
                // setText fires the text watcher again, so the text is written only when it
                // differs, for example after a row is picked. The cursor is then moved to the end.
                if (placementEditText.text.toString() != state.text) {
                    placementEditText.setText(state.text)
                    placementEditText.setSelection(state.text.length)
                }
                if (state.isItemSelected) {
                    activity?.hideKeyboard()
                } else {
                    // Passing -1 clears the adapter's highlight whenever the state has no
                    // selection.
                    adapter.selectItem(-1)
                }
                nextButton.isEnabled = state.isItemSelected
                // The clear button shows only for non-empty input with no load or error. Its icon
                // changes to a check once a placement is chosen.
                clearButton.isVisible =
                    !state.isLoading && !state.isError && !placementEditText.text.isNullOrEmpty()
                clearButton.setImageResource(
                    if (state.isItemSelected) R.drawable.ic_checked else R.drawable.ic_clean
                )
                progressBar.isVisible = state.isLoading
                refreshButton.isVisible = state.isError
                adapter.setItems(state.placements)
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is AddApartmentPlacementAction.OpenRoleScreen -> {
                    adjustResize(false)
                    replaceFragment(AddApartmentRoleFragment.create(
                        addApartmentMode,
                        action.apartmentId,
                        openedFrom
                    ))
                }
            }
        }
    }
}
