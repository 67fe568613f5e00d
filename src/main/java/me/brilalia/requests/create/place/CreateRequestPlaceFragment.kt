/*
 * Shows a grid of places and an address spinner for a new request. It renders whatever
 * CreateRequestPlaceViewModel pushes and forwards user input back to it. Grid clicks, spinner
 * selections, refresh and close go to the view model. It answers through viewState (loading, error
 * and place list) and through actions (navigation and spinner contents). Observers are registered
 * before viewModel.onViewCreated() is called, so anything emitted on start is received.
 */
package me.brilalia.requests.create.place

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import me.brilalia.R
import me.brilalia.databinding.FragmentAddPlaceRequestBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.requests.create.worktype.CreateRequestWorkTypeFragment
import me.brilalia.usecases.models.PlaceArrayInfo
import org.koin.android.viewmodel.ext.android.viewModel

class CreateRequestPlaceFragment : Fragment(R.layout.fragment_add_place_request) {

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    private lateinit var binding: FragmentAddPlaceRequestBinding

    internal val viewModel: CreateRequestPlaceViewModel by viewModel()

    private val placeAdapter by lazy {
        CreateRequestPlaceAdapter {
            viewModel.onItemClicked(it)
        }
    }

    private val addressAdapter by lazy {
        // ArrayAdapter labels each row with PlaceArrayInfo.toString(), so this layout's root must
        // be a TextView.
        ArrayAdapter<PlaceArrayInfo>(
            requireContext(),
            R.layout.address_spinner_item
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAddPlaceRequestBinding.bind(view)

        with(binding) {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.close -> {
                        viewModel.onCloseClicked()
                        // The view model is told about the close before the fragment leaves
                        // through backToRoot with the requests back stack tag.
                        backToRoot("REQUESTS_BACK_STACK_TAG")
                    }
                }
                // Returns true for every menu item, including ids other than close.
                true
            }

            placesRecyclerView.layoutManager = GridLayoutManager(context, 2)
            placesRecyclerView.adapter = placeAdapter

            addressAdapter.setDropDownViewResource(R.layout.address_spinner_item)
            addressSpinner.adapter = addressAdapter
            // Spinner also calls onItemSelected for programmatic selections, including
            // setSelection in the SetSpinnerList branch below.
            addressSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    viewModel.setSelectedItem(position)
                }

                // Empty: a cleared selection is not reported.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            refreshButton.setOnClickListener {
                viewModel.onRefreshButtonClicked()
            }

            // Observing with viewLifecycleOwner detaches observers when the view is destroyed, so
            // re-creating the view does not stack duplicates.
            viewModel.viewState.observe(viewLifecycleOwner) {
                showProgressBar(it.isLoading)
                errorLayout.isVisible = it.isError
                // The error layout and the grid are never visible together.
                placesRecyclerView.isVisible = it.isError.not()
                with(placeAdapter) {
                    setItems(it.placeList)
                }
            }

            viewModel.actions.observe(viewLifecycleOwner) {
                when (it) {
                    is CreateRequestPlaceAction.OpenCreateRequestWorkTypeScreen -> {
                        replaceFragment(CreateRequestWorkTypeFragment())
                    }
                    is CreateRequestPlaceAction.SetSpinnerList -> {
                        // The entries are replaced wholesale. The selection set next then flows
                        // back through onItemSelected, so SetSpinnerList(2, list) ends with
                        // setSelectedItem(2).
                        addressAdapter.clear()
                        addressAdapter.addAll(it.list)
                        addressSpinner.setSelection(it.position)
                    }
                }
            }

            // Called last, once every listener and observer is in place.
            viewModel.onViewCreated()
        }
    }
}
