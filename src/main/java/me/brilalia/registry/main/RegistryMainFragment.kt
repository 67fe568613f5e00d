/*
 * Drives a registry screen built around a two-page pager, with a switcher button, area,
 * activity-type and membership filters, a search field that the toolbar shows and hides, and an
 * info card for one organisation. Clicks and typed text go to the shared view model. The view
 * model answers through `viewState`, which drives the progress bar, and through `actions`, which
 * open bottom-sheet filters or fill the info card. Any filter tap, page change or search edit
 * hides the info card first.
 */
package me.brilalia.registry.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.bottomsheet.BottomSheetDialog
import me.brilalia.databinding.FragmentRegistryMainBinding
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showKeyboard
import me.brilalia.extensions.showProgressBar
import me.brilalia.registry.detail.edit.SingleSelectionBottomSheetDialog
import me.brilalia.registry.detail.main.OrganisationMainFragment
import me.brilalia.registry.main.model.YesNo
import me.brilalia.registry.usecases.models.RegistryListInfo
import org.koin.android.viewmodel.ext.android.sharedViewModel

internal class RegistryMainFragment : Fragment(R.layout.fragment_registry_main) {

    /**
     * `CreateMethod.BIND` binds to the view already inflated from the layout given to the
     * `Fragment` constructor, so the binding is only usable while that view exists.
     */
    private val binding: FragmentRegistryMainBinding by viewBinding(CreateMethod.BIND)

    /**
     * `sharedViewModel` gets the view model through Koin in the activity's scope, so other
     * fragments of the same activity share this instance and its state.
     */
    private val viewModel: RegistryMainViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `childFragmentManager` makes the pager's pages nested fragments of this fragment, tied
        // to its lifecycle.
        val adapter = RegistryPagerAdapter(childFragmentManager, resources)

        with(binding) {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.search) {
                    // This only flips the visibility, and the `when` below reads the new value:
                    // showing the field focuses it and opens the keyboard, while hiding it closes
                    // the keyboard.
                    searchEditText.visibility = if (searchEditText.isVisible) GONE else VISIBLE
                    when {
                        searchEditText.isVisible -> {
                            searchEditText.requestFocus()
                            searchEditText.showKeyboard()
                        }
                        else -> searchEditText.hideKeyboard()
                    }
                }
                // Returns true for every menu item, not only search, so all menu clicks count as
                // handled.
                true
            }

            pager.adapter = adapter
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                // Runs on swipes as well as on switcher taps, so the switcher's label and icon
                // stay matched to the page. Page 0 gets `on_map` with the placemark icon, and any
                // other page gets `list` with the list icon.
                override fun onPageSelected(position: Int) {
                    infoLayout.visibility = GONE
                    switcher.text = if (position == 0) getString(R.string.on_map) else getString(R.string.list)
                    switcher.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            root.context,
                            if (position == 0) R.drawable.ic_placemark else R.drawable.ic_list
                        ), null, null, null
                    )
                }

            })

            switcher.setOnClickListener {
                infoLayout.visibility = GONE
                // Toggles only between indices 0 and 1. For example, from page 1 it moves to 0,
                // and the lines below then set `on_map` with the placemark icon.
                pager.currentItem = if (pager.currentItem == 0) 1 else 0
                switcher.text = if (pager.currentItem == 0) getString(R.string.on_map) else getString(R.string.list)
                switcher.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        root.context,
                        if (pager.currentItem == 0) R.drawable.ic_placemark else R.drawable.ic_list
                    ), null, null, null
                )
            }
            area.setOnClickListener {
                infoLayout.visibility = GONE
                viewModel.onAreaClicked()
            }
            typeOfActivity.setOnClickListener {
                infoLayout.visibility = GONE
                viewModel.onTypeOfActivityClicked()
            }
            isMember.setOnClickListener {
                infoLayout.visibility = GONE
                // Each option pairs a number with a label: 2 is not important, 1 is yes and 0 is
                // no. The selected `YesNo` is passed to `onSskMembershipSelected`, and each tap
                // builds a new dialog.
                val sskMembership = listOf(
                    YesNo(2, getString(R.string.not_important)),
                    YesNo(1, getString(R.string.yes)),
                    YesNo(0, getString(R.string.no))
                )
                val bottomSheetDialog = SingleSelectionBottomSheetDialog(sskMembership) {
                    viewModel.onSskMembershipSelected(it)
                }
                bottomSheetDialog.show(childFragmentManager, bottomSheetDialog.tag)
            }

            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                // Sends the whole current text on every change, not just the edited range.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    infoLayout.visibility = GONE
                    viewModel.onSearchTextChanged(s.toString())
                }
            })
        }

        // Observing with `viewLifecycleOwner` drops these observers when the view is destroyed, so
        // no update reaches a binding whose view is gone.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is RegistryMainAction.ShowAreasFilter -> {
                    // The dialog's callback returns the user's choice to `onAreasSelected`. It is
                    // shown in the child manager, like the other sheets.
                    val bottomSheetDialog = BottomSheetDialog(
                        binding.root.context.getString(R.string.choose_area),
                        action.areas
                    ) {
                        viewModel.onAreasSelected(it)
                    }
                    bottomSheetDialog.show(childFragmentManager, bottomSheetDialog.tag)
                }
                is RegistryMainAction.ShowTypesOfActivityFilter -> {
                    val bottomSheetDialog = BottomSheetDialog(
                        binding.root.context.getString(R.string.choose_type_of_activity),
                        action.typesOfActivity
                    ) {
                        viewModel.onTypesOfActivitySelected(it)
                    }
                    bottomSheetDialog.show(childFragmentManager, bottomSheetDialog.tag)
                }
                is RegistryMainAction.ShowOrganisationInfo -> showInfo(action.info)
            }
        }
    }

    /**
     * Each call makes the card visible and resets the `close` and `more` listeners, so `more`
     * always opens the organisation shown most recently. `cato` and `oked` fill the area and
     * activity-type fields.
     */
    private fun showInfo(organisation: RegistryListInfo) {
        with(binding) {
            infoLayout.visibility = VISIBLE
            close.setOnClickListener { infoLayout.visibility = GONE }

            name.text = organisation.name
            areaTextView.text = organisation.cato
            typeOfActivityTextView.text = organisation.oked

            // Replaces this screen with the organisation detail, passing the organisation's id and
            // name.
            more.setOnClickListener {
                replaceFragment(
                    OrganisationMainFragment.create(
                        organisation.id,
                        name = organisation.name
                    )
                )
            }
        }
    }

}
