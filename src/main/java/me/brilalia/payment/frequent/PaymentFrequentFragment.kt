/*
 * Shows the list of frequent payments and links swipe-to-refresh and a row adapter to a view
 * model. It also turns the view model's one-off actions into dialogs or navigation. Row taps, pay,
 * rename and delete go through the adapter callbacks to the view model. The view model answers
 * with view state (a loading flag and the items) and with actions, both observed for the view's
 * lifecycle. The binding is set before the observers are registered, and the view model is told
 * the view exists only after both observers are registered.
 */
package me.brilalia.payment.frequent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.R
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.DialogRenameBinding
import me.brilalia.databinding.FragmentPaymentFrequentBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.payment.bill.PaymentBillFragment
import me.brilalia.payment.housecard.HouseCardCityFragment
import me.brilalia.payment.main.PaymentMainFragment
import me.brilalia.payment.voting.PaymentVotingInfoFragment
import me.brilalia.usecases.models.PaymentFrequentInfo
import org.koin.android.viewmodel.ext.android.viewModel

class PaymentFrequentFragment : Fragment(R.layout.fragment_payment_frequent) {

  private val viewModel: PaymentFrequentViewModel by viewModel()
  private lateinit var binding: FragmentPaymentFrequentBinding

  /**
   * Created lazily on first use in onViewCreated. The four lambdas are passed in the order item
   * click, pay, rename, delete, and the adapter's constructor has to match that order.
   */
  private val adapter: PaymentFrequentAdapter by lazy {
    PaymentFrequentAdapter(
      { viewModel.onItemClicked(it) },
      { viewModel.onPayClicked(it) },
      { viewModel.onRenameClicked(it) },
      { viewModel.onDeleteClicked(it) }
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentPaymentFrequentBinding.bind(view)
    binding.swipeRefreshLayout.setOnRefreshListener {
      viewModel.onListRefreshNeeded()
    }
    binding.swipeRefreshLayout.setColorSchemeResources(R.color.accent)
    binding.paymentsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.paymentsRecyclerView.addItemDecoration(
      DividerItemDecoration(
        requireContext(),
        DividerItemDecoration.VERTICAL
      )
    )
    binding.paymentsRecyclerView.adapter = adapter

    // Each state emission sets the refresh spinner and replaces the whole item list.
    viewModel.viewState.observe(viewLifecycleOwner) {
      binding.swipeRefreshLayout.isRefreshing = it.isLoading
      adapter.setItems(it.frequents)
    }

    viewModel.actions.observe(viewLifecycleOwner) {
      when (it) {
        is PaymentFrequentAction.ShowRenameDialog -> showRenameDialog(it.item)
        is PaymentFrequentAction.ShowDeleteDialog -> showDeleteConfirmationDialog(it.item)
        is PaymentFrequentAction.OpenHistoryScreen -> {
          // The cast assumes this fragment is hosted inside PaymentMainFragment. Any other parent
          // makes it throw a ClassCastException.
          val paymentMainFragment = parentFragment as PaymentMainFragment
          paymentMainFragment.goToHistoryPage()
        }
        is PaymentFrequentAction.OpenHouseCardScreen -> {
          // All three screen openings use the same back stack tag, so they share one back stack
          // entry name with the payment main flow.
          replaceFragment(
            HouseCardCityFragment.create(OpenFrom.PAYMENT_LIST),
            backStackTag = "PAYMENT_MAIN_BACK_STACK_TAG"
          )
        }
        is PaymentFrequentAction.OpenBillsScreen -> {
          replaceFragment(
            PaymentBillFragment.create(it.paymentInfo, it.cityCode, it.supplierId, it.name),
            backStackTag = "PAYMENT_MAIN_BACK_STACK_TAG"
          )
        }
        is PaymentFrequentAction.OpenPaymentVotingScreen -> {
          replaceFragment(
            PaymentVotingInfoFragment.create(it.serviceId, it.info),
            backStackTag = "PAYMENT_MAIN_BACK_STACK_TAG"
          )
        }
        is PaymentFrequentAction.ShowInformationDialog -> showInformationDialog(it.message)
      }
    }

    viewModel.onViewCreated()
  }

  private fun showRenameDialog(item: PaymentFrequentInfo) {
    val dialogBinding = DialogRenameBinding.inflate(LayoutInflater.from(requireContext()))
    // The custom layout supplies its own buttons, so the dialog gets no builder buttons and each
    // handler has to dismiss it.
    val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
    dialogBinding.cancelButton.setOnClickListener {
      dialog.dismiss()
      viewModel.onRenameCanceled()
    }
    dialogBinding.okButton.setOnClickListener {
      dialog.dismiss()
      // If the item has no id, the dialog just closes. The view model gets neither a rename nor a
      // cancel call.
      item.id?.let { id ->
        viewModel.onItemRenamed(id, dialogBinding.dialogEditText.text.toString())
      }
    }
    dialog.show()
  }

  private fun showDeleteConfirmationDialog(item: PaymentFrequentInfo) {
    AlertDialog.Builder(requireContext())
      .setTitle(R.string.you_sure)
      .setPositiveButton(R.string.yes) { _, _ ->
        item.id?.let {
          viewModel.onItemDeleted(it)
        }
      }
      .setNegativeButton(R.string.no) { _, _ -> viewModel.onDeleteCanceled() }
      .show()
  }

  /**
   * The empty positive listener means "ok" only dismisses the dialog, and the view model is not
   * told about it.
   */
  private fun showInformationDialog(message: String) {
    AlertDialog.Builder(requireContext())
      .setMessage(message)
      .setPositiveButton(R.string.ok) { _, _ -> }
      .show()
  }
}
