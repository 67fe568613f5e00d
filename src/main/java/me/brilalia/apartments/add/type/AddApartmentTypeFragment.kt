/*
 * Screen for picking a premises category (flat, parking or non-residential) for one house, taking
 * its mode, house id and origin from fragment arguments set by create. The house id is handed to
 * the view model, and card and refresh clicks forward it back to that model. The view state turns
 * each card on or off depending on whether its list has items, and shows the error layout. An
 * OpenPlacementScreen action pushes the placement screen, while close and "no placement" return to
 * a root stack chosen by the origin.
 */
package me.brilalia.apartments.add.type

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.apartments.add.AddApartmentMode
import me.brilalia.apartments.add.placement.AddApartmentPlacementFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentAddApartmentTypeBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KProperty

private const val EXTRA_ADD_APARTMENT_MODE = "EXTRA_ADD_APARTMENT_MODE"
private const val EXTRA_HOUSE_ID = "EXTRA_HOUSE_ID"
private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"

// Reads a fragment argument by key (or property name), falling back to the default value
private inline fun <reified T> args(key: String? = null, defaultValue: T? = null) =
    BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val lookupKey = key ?: property.name
        // Missing arguments or a missing key both fall back to defaultValue.
        val value = thisRef.arguments?.get(lookupKey) ?: defaultValue
        if (value != null && value !is T) {
            throw ClassCastException("Property for $lookupKey has different class type")
        }
        value as T
    }

class AddApartmentTypeFragment : Fragment(R.layout.fragment_add_apartment_type) {

    companion object {

        /**
         * Tag under which the placement screen is pushed onto the back stack.
         */
        const val ADD_APARTMENTS_OBJECT_BACK_STACK_TAG = "ADD_APARTMENTS_OBJECT_BACK_STACK_TAG"

        /**
         * Stores each value under the same private key that the delegated properties below read
         * back, so keys must stay in sync.
         */
        fun create(
            addApartmentMode: AddApartmentMode,
            houseExtraId: Int,
            openedFrom: OpenFrom
        ) =
            AddApartmentTypeFragment().withArgs(
                EXTRA_ADD_APARTMENT_MODE to addApartmentMode,
                EXTRA_HOUSE_ID to houseExtraId,
                EXTRA_OPENED_FROM to openedFrom
            )
    }

    private lateinit var binding: FragmentAddApartmentTypeBinding

    private val addApartmentMode: AddApartmentMode by args(
        EXTRA_ADD_APARTMENT_MODE
    )

    private val houseExtraId: Int by args(
        EXTRA_HOUSE_ID
    )

    private val openedFrom: OpenFrom by args(
        EXTRA_OPENED_FROM
    )

    /**
     * houseExtraId is read when the view model is first created, so the arguments from create must
     * already be set.
     */
    private val viewModel: AddApartmentTypeViewModel by viewModel { parametersOf(houseExtraId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAddApartmentTypeBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Returns true for every menu item, so all menu clicks count as handled, not only close.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.close -> {
                    viewModel.onCloseClicked()

                    // FEED goes back to the feed root; every other OpenFrom value goes back to the
                    // addresses root.
                    when (openedFrom) {
                        OpenFrom.FEED -> backToRoot("FEED_BACK_STACK_TAG")
                        else -> backToRoot("ADDRESSES_BACK_STACK_TAG")
                    }
                }
            }
            true
        }

        // The progress view's colour changes only in PART mode.
        if (addApartmentMode == AddApartmentMode.PART)
            binding.progressView.setProgressColor()

        // The view model decides whether a click leads to an OpenPlacementScreen action.
        binding.flatCardView.setOnClickListener {
            viewModel.onFlatClicked(houseExtraId)
        }

        binding.parkingCardView.setOnClickListener {
            viewModel.onParkingClicked(houseExtraId)
        }

        binding.nonResidentialCardView.setOnClickListener {
            viewModel.onNonResidentialClicked(houseExtraId)
        }

        // Tells the view model first, then leaves by the same origin-based route as close.
        binding.noPlacementButton.setOnClickListener {
            viewModel.onNoPlacementClicked()

            when (openedFrom) {
                OpenFrom.FEED -> backToRoot("FEED_BACK_STACK_TAG")
                else -> backToRoot("ADDRESSES_BACK_STACK_TAG")
            }
        }

        binding.refreshButton.setOnClickListener {
            viewModel.onRefreshButtonClicked(houseExtraId)
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)

            // A category counts as available only when its list is non-null and has items; for
            // example, a null or empty parking list turns off the parking card, image and text
            // together, and a disabled card does not run its click listener.
            val isFlatAvailable = !it.apartment.isNullOrEmpty()
            val isParkingAvailable = !it.parking.isNullOrEmpty()
            val isNonResidentialAvailable = !it.nonResidential.isNullOrEmpty()

            binding.apply {
                flatCardView.isEnabled = isFlatAvailable
                flatImageView.isEnabled = isFlatAvailable
                flatTextView.isEnabled = isFlatAvailable

                parkingCardView.isEnabled = isParkingAvailable
                parkingImageView.isEnabled = isParkingAvailable
                parkingTextView.isEnabled = isParkingAvailable

                nonResidentialCardView.isEnabled = isNonResidentialAvailable
                nonResidentialImageView.isEnabled = isNonResidentialAvailable
                nonResidentialTextView.isEnabled = isNonResidentialAvailable

                // The error layout is gone unless the state reports an error, in which case the
                // refresh button can be used.
                errorLayout.visibility = if (it.isError) View.VISIBLE else View.GONE
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is AddApartmentTypeAction.OpenPlacementScreen -> {
                    // Mode and origin come from this screen's own arguments; the house id and room
                    // type come from the action.
                    replaceFragment(
                        AddApartmentPlacementFragment.create(
                            addApartmentMode,
                            it.houseExtraId,
                            it.genRoomType,
                            openedFrom
                        ),
                        backStackTag = ADD_APARTMENTS_OBJECT_BACK_STACK_TAG
                    )
                }
            }
        }
    }
}
