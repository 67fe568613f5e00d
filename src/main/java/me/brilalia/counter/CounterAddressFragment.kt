/*
 * Lists addresses in a two-column grid and lets the user pick one. The pick goes to
 * CounterAddressViewModel, which answers through its actions stream. viewState drives the progress
 * bar and the list. An OpenBrowser action replaces this screen with a web view fragment for the
 * action's URL, tagged with a fixed back-stack tag. Both observers use viewLifecycleOwner, so they
 * stop when the view is destroyed.
 */
package me.brilalia.counter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentCounterAddressBinding
import me.brilalia.erc.add.address.AddErcAddressAdapter
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.payment.webview.MenuWebViewFragment
import org.koin.android.viewmodel.ext.android.viewModel

class CounterAddressFragment : Fragment(R.layout.fragment_counter_address) {

    private val binding by viewBinding<FragmentCounterAddressBinding>(CreateMethod.BIND)
    internal val viewModel by viewModel<CounterAddressViewModel>()
    /**
     * Each tap forwards the tapped item's house id, apartment id and address to the view model.
     */
    private val adapter by lazy { AddErcAddressAdapter { viewModel.onAddressSelected(it.houseId, it.apartmentId, it.apartmentAddress) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.addresses.layoutManager = GridLayoutManager(binding.root.context, 2)
        binding.addresses.adapter = adapter
        // Each new state toggles the progress bar and replaces the whole address list.
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
            adapter.setItems(it.addresses)
        }
        // OpenBrowser is the only action this screen handles.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is CounterAddressAction.OpenBrowser -> replaceFragment(
                    MenuWebViewFragment.create(action.url),
                    backStackTag = "MENU_BACK_STACK_TAG"
                )
            }
        }
    }
}
