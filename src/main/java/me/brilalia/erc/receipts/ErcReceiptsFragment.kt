/*
 * Shows the accounts from its arguments as a vertical list and reacts to its view model. The
 * loading flag in the view state toggles the progress bar. An action either asks whether to
 * redirect to ErcMainFragment or replaces this screen with the period list for one account. Item
 * taps and the add-address text are forwarded to the view model. The toolbar's back arrow calls
 * the activity's back handling, and its close item calls backToRoot with MENU_BACK_STACK_TAG.
 */
package me.brilalia.erc.receipts

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.R
import me.brilalia.databinding.FragmentErcReceiptsBinding
import me.brilalia.erc.ErcMainFragment
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.usecases.models.ErcAccountInfo
import me.brilalia.utils.args
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

class ErcReceiptsFragment : Fragment(R.layout.fragment_erc_receipts) {

    companion object {
        /**
         * The list travels in the arguments so it survives fragment recreation.
         */
        fun create(list: List<ErcAccountInfo>) =
            ErcReceiptsFragment().withArgs(EXTRA_LIST to list)
    }

    private lateinit var binding: FragmentErcReceiptsBinding
    /**
     * Filled from the EXTRA_LIST argument that create stores.
     */
    private val list: List<ErcAccountInfo> by args(EXTRA_LIST)
    private val viewModel: ErcReceiptsViewModel by viewModel()
    // The view model is resolved lazily, only when an item is clicked
    private val adapter = ErcReceiptsAdapter { ercAccountInfo -> viewModel.onItemClicked(ercAccountInfo) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentErcReceiptsBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                me.brilalia.R.id.erc_close -> backToRoot("MENU_BACK_STACK_TAG")
            }
            // Returning true marks every menu click as handled, including ids other than
            // erc_close, which do nothing.
            true
        }

        binding.addAddressTextView.setOnClickListener {
            viewModel.onAddAddressClicked()
        }

        with(binding.receiptsRecyclerView) {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ErcReceiptsFragment.adapter
        }

        // The rows are set from the arguments on each onViewCreated, so a rebuilt view shows them
        // again without asking the view model.
        adapter.setItems(list)

        // Tying both observers to viewLifecycleOwner stops them when the view is destroyed, so the
        // next onViewCreated registers fresh ones instead of duplicates.
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
        }
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is ErcReceiptsAction.ShowAlertDialog -> showAlertDialog()
                is ErcReceiptsAction.OpenErcReceiptsPeriodScreen -> replaceFragment(
                    ErcReceiptsPeriodFragment.create(action.ercAccountId, action.list)
                )
            }
        }
    }

    /**
     * Yes replaces this screen with ErcMainFragment under MENU_BACK_STACK_TAG; No only dismisses
     * the dialog and stays here.
     */
    private fun showAlertDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.redirect_to_erc_message)
            .setPositiveButton(R.string.yes_redirect) { _, _ ->
                replaceFragment(ErcMainFragment(), backStackTag = "MENU_BACK_STACK_TAG")
            }
            .setNegativeButton(R.string.no_stay_at_the_same_page, null)
            .show()
    }

}

/**
 * The key is private to this file, so create and the args delegate always use the same value.
 */
private const val EXTRA_LIST = "EXTRA_LIST"
