/*
 * Shows ERC requests in a vertical list with loading, error and empty states, and opens a fetched
 * document in an external PDF viewer. The fragment wires the toolbar, list and refresh button to
 * ErcStatusListViewModel, renders each emitted view state, and reacts to one-off actions. A tap on
 * a list item goes adapter → onDownloadItemClicked → OpenErcDocument action → openDocument.
 * Observers are attached before the view model is asked to load.
 */
package me.brilalia.erc.status

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.brilalia.R
import me.brilalia.databinding.FragmentErcStatusListBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.showProgressBar
import me.brilalia.extensions.toast
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File

class ErcStatusListFragment: Fragment(R.layout.fragment_erc_status_list) {
    private lateinit var binding: FragmentErcStatusListBinding
    private val viewModel by viewModel<ErcStatusListViewModel>()
    /**
     * Lazy, so the view model is first touched when the adapter is built. Each click hands the
     * item's id string to the view model.
     */
    private val adapter: ErcStatusAdapter by lazy { ErcStatusAdapter { viewModel.onDownloadItemClicked(it) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentErcStatusListBinding.bind(view)
        binding.apply {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    // The listener returns true for every menu item, so all menu clicks are
                    // treated as handled.
                    R.id.erc_close -> { backToRoot("MENU_BACK_STACK_TAG") }
                }
                true
            }
            statusRecyclerView.layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
            statusRecyclerView.adapter = adapter

            refreshButton.setOnClickListener { viewModel.onRefreshButtonClicked() }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)

            binding.apply {
                errorLayout.visibility = if (state.isError && !state.isLoading) View.VISIBLE else View.GONE
                // This is the empty-list view, shown only after a successful, finished load. For
                // example, isLoading=false, isError=true and an empty list shows only the error
                // layout.
                statusLayout.visibility = if (state.ercRequests.isEmpty() && !state.isLoading && !state.isError) View.VISIBLE else View.GONE
                // This depends only on the list. A failed refresh keeps the old items, so the list
                // can show next to the error layout.
                statusRecyclerView.visibility = if (state.ercRequests.isEmpty()) View.GONE else View.VISIBLE
            }

            adapter.setItems(state.ercRequests)
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is ErcStatusListAction.OpenErcDocument -> { openDocument(action.file) }
            }

        }
        // This runs on every view creation, so returning to this screen reloads the list.
        viewModel.onViewCreated()
    }

    private fun openDocument(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority must match a FileProvider declared in the manifest. getUriForFile throws
        // if the file lies outside that provider's configured paths.
        val uri: Uri = FileProvider.getUriForFile(
            requireContext(),
            requireActivity().applicationContext.packageName + ".provider",
            file
        )
        intent.setDataAndType(uri, "application/pdf")
        // Assigning the flags replaces any existing ones. The flag lets the viewer read the
        // content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast("No Application available to view PDF")
        }
    }
}
