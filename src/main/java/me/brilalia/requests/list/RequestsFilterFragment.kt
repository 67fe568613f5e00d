/*
 * Shows a filter screen where requests are narrowed by address, work type and date, and sorted by
 * lateness, each through a single-choice chip group. The fragment reads the requests and a filter
 * map from its arguments and passes them, with two label strings, to a Koin-built view model. Chip
 * and toolbar events go to the view model, which answers through an actions stream. The stream
 * asks the fragment to build chips with some preselected, to reset every group to its default, or
 * to close; on close the chosen filter map is posted as a fragment result before going back. Each
 * chip's id is the hash code of its text, so a given label always maps to the same id.
 */
package me.brilalia.requests.list

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import me.brilalia.R
import me.brilalia.databinding.FragmentRequestsFilterBinding
import me.brilalia.usecases.models.RequestInfo
import me.brilalia.utils.args
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * These keys tie the values stored by create to the args delegates that read them back.
 */
private const val EXTRA_REQUESTS = "EXTRA_REQUESTS"
private const val EXTRA_FILTER_MAP = "EXTRA_FILTER_MAP"

class RequestsFilterFragment : Fragment(R.layout.fragment_requests_filter) {

    private val requests by args<List<RequestInfo>>(EXTRA_REQUESTS)
    private val filterMap by args<Map<String, Int>>(EXTRA_FILTER_MAP)

    private lateinit var binding: FragmentRequestsFilterBinding
    
    /**
     * Resolved lazily because getString needs an attached context; both strings go to the view
     * model.
     */
    private val allText: String by lazy { getString(R.string.all) }
    private val latestText: String by lazy { getString(R.string.the_latest) }

    /**
     * Koin receives the parameters in this order and builds the view model on first access.
     */
    private val viewModel: RequestsFilterViewModel by viewModel {
        parametersOf(requests, filterMap, allText, latestText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentRequestsFilterBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { viewModel.onCloseClicked() }
        binding.toolbar.menu.findItem(R.id.clean)
            .setOnMenuItemClickListener {
                viewModel.onCleanClicked()
            return@setOnMenuItemClickListener true
        }
        // checkedId is the checked chip's id, which setChips sets to the hash of the chip's text,
        // so the view model receives a text hash rather than a position.
        binding.byAddressChipGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onFilterAddressItemClicked(checkedId)
        }
        binding.byWorkTypeChipGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onFilterWorkTypeItemClicked(checkedId)
        }
        binding.byDateChipGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onFilterDateClicked(checkedId)
        }
        binding.sortByChipGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onFilterLatenessClicked(checkedId)
        }

        viewModel
            .actions
            .observe(viewLifecycleOwner, { action ->
                when (action) {
                    is RequestFilterAction.CloseFilterScreen -> {
                        // Sent through the activity's fragment manager under "REQUESTS_KEY" with
                        // the map under "FILTERS_KEY", so a listener registered there gets the
                        // filters as this screen is popped.
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "REQUESTS_KEY",
                            bundleOf("FILTERS_KEY" to action.filterMap)
                        )
                        activity?.onBackPressed()
                    }
                    is RequestFilterAction.SetCheckedFilterParameters -> setChips(
                        action.filterIdList,
                        action.addressList,
                        action.workTypeMap
                    )
                    is RequestFilterAction.ResetToDefault -> setChipsToDefault()
                }
            })

        // Called last, once every listener and the observer are in place.
        viewModel.onViewCreated()
    }

    private fun setChipsToDefault() {
        // Defaults use the same text-hash rule as setChips, so the chip whose label equals these
        // strings is the one checked.
        val allId = getString(R.string.all).hashCode()
        val latestId = getString(R.string.the_latest).hashCode()
        binding.byAddressChipGroup.check(allId)
        binding.byWorkTypeChipGroup.check(allId)
        binding.byDateChipGroup.check(allId)
        binding.sortByChipGroup.check(latestId)
    }

    private fun setChips(
        filterParameterIds: List<Int>,
        addressList: List<String>,
        workTypeMap: LinkedHashMap<String, String>
    ) {
        // The groups are paired with the lists below by index i, and filterParameterIds[i] holds
        // the preselected id for group i, so the three orders must match.
        val chipGroups = listOf<ChipGroup>(
            binding.byAddressChipGroup,
            binding.byWorkTypeChipGroup,
            binding.byDateChipGroup,
            binding.sortByChipGroup
        )
        // Addresses are deduplicated because equal texts would give chips equal ids; work types
        // are the fixed array followed by the map keys in insertion order.
        val lists = listOf(
            addressList.distinct(),
            resources.getStringArray(R.array.sort_by_work_type).toList() + workTypeMap.keys,
            resources.getStringArray(R.array.sort_by_date).toList(),
            resources.getStringArray(R.array.sort_by_lateness).toList()
        )
        lists.forEachIndexed { i, list ->
            list.forEachIndexed { _, chipText ->
                val chip = Chip(requireContext(), null, R.attr.ChipChoiceStyle)
                chip.id = chipText.hashCode()
                // A chip starts checked when its text hash equals the stored id for its group.
                if (chip.id == filterParameterIds[i]) chip.isChecked = true
                chip.text = chipText

                chip.textSize = 14f
                chip.setChipBackgroundColorResource(R.color.filter_item_selector)
                chip.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.vote_text_selector
                    )
                )

                // Work type chips after the first one get an icon loaded from the matching map value
                if (i == 1 && lists[i].indexOf(chipText) != 0) {
                    // The value index is the chip's position minus one; for example, the chip at
                    // position 3 loads workTypeMap.values.elementAt(2).
                    Glide.with(chip)
                        .asBitmap()
                        .load(workTypeMap.values.elementAt(lists[i].indexOf(chipText) - 1))
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The icon is set asynchronously once the bitmap arrives.
                                chip.chipIcon =
                                    BitmapDrawable(chip.resources, resource)
                            }

                            // When the load is cleared, the chip keeps whatever icon it already
                            // has.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })

                    // Size and padding are set now, in pixels, so they already apply when the icon
                    // arrives later.
                    chip.chipIconSize = 36f
                    chip.isChipIconVisible = true
                    chip.iconStartPadding = 14f
                }

                chipGroups[i].addView(chip)
            }
        }
    }

    companion object {

        /**
         * Returns a new fragment with both values stored as arguments under the keys above.
         */
        fun create(
            requests: List<RequestInfo>,
            filterMap: Map<String, Int>
        ) = RequestsFilterFragment().withArgs(
            EXTRA_REQUESTS to requests,
            EXTRA_FILTER_MAP to filterMap
        )
    }
}
