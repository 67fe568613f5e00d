/*
 * Shows a list of receipt periods passed in as arguments and opens the receipt document for the
 * one tapped. A tap goes through the adapter to the view model along with the account id. The view
 * model answers with an action, which becomes a PDF viewer intent or a notice dialog. Loading
 * state drives the progress bar, and the archive link hands the same id and list to another
 * fragment.
 */
package me.brilalia.erc.receipts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File
import java.util.HashMap

import me.brilalia.R
import me.brilalia.databinding.FragmentErcReceiptsPeriodBinding
import me.brilalia.erc.receipts.archive.ErcReceiptsArchiveFragment
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.extensions.toast
import me.brilalia.utils.args
import me.brilalia.utils.withArgs

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Argument keys: create writes with them and the args delegates read with them, so both sides must
 * use the same constant.
 */
private const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"
private const val EXTRA_RECEIPTS_PERIOD_LIST = "ERC_RECEIPTS_PERIOD_LIST"

class ErcReceiptsPeriodFragment : Fragment(R.layout.fragment_erc_receipts_period) {

    companion object {
        fun create(ercAccountId: Int, list: List<HashMap<String, String>>): ErcReceiptsPeriodFragment =
            ErcReceiptsPeriodFragment().withArgs(EXTRA_ACCOUNT_ID to ercAccountId, EXTRA_RECEIPTS_PERIOD_LIST to list)
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentErcReceiptsPeriodBinding

    private val ercAccountId: Int by args(EXTRA_ACCOUNT_ID)
    private val list: List<HashMap<String, String>> by args(EXTRA_RECEIPTS_PERIOD_LIST)

    private val viewModel by viewModel<ErcReceiptsPeriodViewModel>()

    /**
     * The lambda runs only on an item click, so it reads the account id and view model after the
     * fragment is set up.
     */
    private val adapter = ErcReceiptsPeriodAdapter {
        viewModel.onItemClicked(ercAccountId, it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentErcReceiptsPeriodBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Returns true for every item, so the click counts as handled even when no branch matches.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.erc_close -> backToRoot("MENU_BACK_STACK_TAG")
            }
            true
        }

        binding.lookAtAnotherPeriodTextView.setOnClickListener {
            replaceFragment(ErcReceiptsArchiveFragment.create(ercAccountId, list))
        }

        binding.periodsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.periodsRecyclerView.adapter = adapter

        adapter.setItems(list)

        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
        }
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is ErcReceiptsPeriodAction.OpenReceiptDocument -> openDocument(it.file)
                is ErcReceiptsPeriodAction.ShowAlertDialog -> showAlertDialog()
            }
        }
    }

    private fun openDocument(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority is the package name plus .provider; FileProvider throws if no provider is
        // declared with that authority.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireActivity().applicationContext.packageName}.provider", file)
        intent.setDataAndType(uri, "application/pdf")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast("No Application available to view PDF")
        }
    }

    private fun showAlertDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.no_receipts_message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
