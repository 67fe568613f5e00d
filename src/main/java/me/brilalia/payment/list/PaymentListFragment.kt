/*
 * Shows the payment entries of one category and turns the view model's actions into navigation or
 * dialogs. The category travels from the fragment arguments into the Koin view model, whose state
 * feeds the adapter. Row taps go back to the view model, and actions come out again as screen
 * changes, page switches or a dialog. Both observers are attached before the view model is told
 * the view exists.
 */
package me.brilalia.payment.list

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import kotlin.reflect.KProperty

import me.brilalia.R
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentPaymentListBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.payment.housecard.HouseCardCityFragment
import me.brilalia.payment.info.PaymentInfoFragment
import me.brilalia.payment.main.PaymentMainFragment
import me.brilalia.payment.voting.PaymentVotingInfoFragment
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val EXTRA_CATEGORY = "EXTRA_CATEGORY"

class PaymentListFragment :
    Fragment(R.layout.fragment_payment_list) {

    companion object {
        fun create(category: Category): PaymentListFragment {
            // Puts the category under EXTRA_CATEGORY, the same key the delegate below reads;
            // Category being Parcelable lets it sit in the arguments.
            return PaymentListFragment().withArgs(EXTRA_CATEGORY to category)
        }
    }

    // Reads the category from the fragment arguments; fails if it is missing or of another type
    private val category: Category by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_CATEGORY)
        if (value != null && value !is Category) {
            throw ClassCastException("Property for $EXTRA_CATEGORY has different class type")
        }
        value as Category
    }

    /**
     * Koin builds the view model with the category as its parameter, so the arguments are first
     * read when the view model is first accessed.
     */
    private val viewModel: PaymentListViewModel by viewModel { parametersOf(category) }
    private val adapter by lazy {
        // Row taps are forwarded unchanged to the view model.
        PaymentListAdapter {
            viewModel.onItemClicked(it)
        }
    }
    private lateinit var binding: FragmentPaymentListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPaymentListBinding.bind(view).also {
            it.paymentsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            it.paymentsRecyclerView.adapter = adapter

            // Both observers are bound to viewLifecycleOwner, so they stop with the view and are
            // not stacked up when the view is recreated.
            viewModel.viewState.observe(viewLifecycleOwner, { state ->
                showProgressBar(state.isLoading)
                adapter.setItems(state.payments)
            })

            // Frequent and history actions cast parentFragment to PaymentMainFragment, so this
            // fragment must be hosted in one for those actions. The three open actions replace the
            // screen under the same back stack tag.
            viewModel.actions.observe(viewLifecycleOwner, { action ->
                when (action) {
                    is PaymentListAction.OpenPaymentOsiScreen -> {
                        // A null payment name becomes an empty title here.
                        replaceFragment(PaymentInfoFragment.create(
                            action.payment.name.orEmpty(),
                            action.payment
                        ), backStackTag = "PAYMENT_MAIN_BACK_STACK_TAG")
                    }
                    is PaymentListAction.OpenPaymentVotingScreen -> {
                        replaceFragment(PaymentVotingInfoFragment.create(action.payment.id), backStackTag = "PAYMENT_MAIN_BACK_STACK_TAG")
                    }
                    is PaymentListAction.OpenHouseCardScreen -> {
                        replaceFragment(
                            HouseCardCityFragment.create(OpenFrom.PAYMENT_LIST),
                            backStackTag = "PAYMENT_MAIN_BACK_STACK_TAG"
                        )
                    }
                    is PaymentListAction.OpenFrequentScreen -> {
                        (parentFragment as PaymentMainFragment).goToFrequentPage()
                    }
                    is PaymentListAction.OpenHistoryScreen -> {
                        (parentFragment as PaymentMainFragment).goToHistoryPage()
                    }
                    is PaymentListAction.ShowInformationDialog -> {
                        showInformationDialog(action.message)
                    }
                }
            })
        }

        // Comes after both observers are attached.
        viewModel.onViewCreated()
    }


    /**
     * Only the OK button notifies the view model; closing the dialog any other way skips
     * onConfirmationButtonClicked.
     */
    private fun showInformationDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.onConfirmationButtonClicked()
            }
            .show()
    }
}
