/*
 * Hosts the payment history screen and turns view-model output into UI. On view creation it binds
 * the layout and wires pull-to-refresh and the outer list. It then observes state, which drives
 * the refresh spinner and list contents, and one-off actions, and finally tells the view model the
 * view exists. An open-document action launches an external PDF viewer through a content URI.
 */
package me.brilalia.payment.history

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import java.io.File

import me.brilalia.R
import me.brilalia.databinding.FragmentPaymentHistoryBinding
import me.brilalia.extensions.toast

import org.koin.android.viewmodel.ext.android.viewModel

class PaymentHistoryFragment : Fragment(R.layout.fragment_payment_history) {

    private lateinit var binding: FragmentPaymentHistoryBinding
    private val viewModel: PaymentHistoryViewModel by viewModel()
    private val adapter: PaymentHistoryAdapter by lazy { PaymentHistoryAdapter { viewModel.onItemClicked(it) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaymentHistoryBinding.bind(view)

        with(binding) {
            swipeRefreshLayout.setOnRefreshListener { viewModel.onHistoryRefreshNeeded() }
            swipeRefreshLayout.setColorSchemeResources(R.color.accent)
            paymentsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            paymentsRecyclerView.adapter = adapter
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            with(binding) {
                swipeRefreshLayout.isRefreshing = viewState.isLoading
                adapter.setItems(viewState.history)
            }

        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is PaymentHistoryAction.OpenDocument -> {
                    openDocument(action.file)
                }
            }
        }

        // Called only after both observers are attached, so the first state and any action it
        // triggers have a listener.
        viewModel.onViewCreated()
    }

    private fun openDocument(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority is the app package plus ".provider". It must match this app's declared
        // FileProvider, and the file must lie in its configured paths, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireActivity().applicationContext.packageName + ".provider",
            file
        )

        intent.setDataAndType(uri, "application/pdf")
        // Lets the receiving viewer read the content URI without file access of its own.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        // When no installed app can display PDFs, startActivity throws, and a toast is shown
        // instead of crashing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // show message to user
            this.toast("No Application available to view PDF")
        }
    }
}
