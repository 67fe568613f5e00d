/*
 * Shows a bill screen for one payment: the payment info, city code, supplier id and name come from
 * the fragment arguments, the accounts are listed in a RecyclerView, and each checkbox toggle or
 * entered amount is passed to PaymentBillViewModel. The view model holds the totals; the fragment
 * only draws its viewState and reacts to its actions, either showing a dialog or replacing itself
 * with PaymentPayFragment. Arguments must be set through create, because the view model is built
 * from paymentInfo.
 */
package me.brilalia.payment.bill

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.R
import me.brilalia.databinding.FragmentPaymentBillBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.payment.pay.PaymentPayFragment
import me.brilalia.usecases.models.PaymentInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.Utils
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KProperty

/**
 * These keys are shared by create and the argument delegates below, so a key renamed in one place
 * and not the other makes the delegate find nothing.
 */
private const val EXTRA_PAYMENT_INFO = "EXTRA_PAYMENT_INFO"
private const val EXTRA_CITY_CODE = "EXTRA_CITY_CODE"
private const val EXTRA_SUPPLIER_ID = "EXTRA_SUPPLIER_ID"
private const val EXTRA_NAME = "EXTRA_NAME"

/**
 * A simple [Fragment] subclass.
 * Use the [PaymentBillFragment.create] factory method to
 * create an instance of this fragment.
 */
class PaymentBillFragment : Fragment(R.layout.fragment_payment_bill) {

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        fun create(
            paymentInfo: PaymentInfo,
            cityCode: String,
            supplierId: String,
            name: String
        ): PaymentBillFragment {
            return PaymentBillFragment().withArgs(
                EXTRA_PAYMENT_INFO to paymentInfo,
                EXTRA_CITY_CODE to cityCode,
                EXTRA_SUPPLIER_ID to supplierId,
                EXTRA_NAME to name
            )
        }
    }

    private lateinit var binding: FragmentPaymentBillBinding

    // Each argument is read from the fragment's bundle and must have the declared type
    private val paymentInfo: PaymentInfo by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val result = thisRef.arguments?.get(EXTRA_PAYMENT_INFO)
        if (result != null && result !is PaymentInfo) {
            throw ClassCastException("Property for $EXTRA_PAYMENT_INFO has different class type")
        }
        result as PaymentInfo
    }
    private val cityCode: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val result = thisRef.arguments?.get(EXTRA_CITY_CODE)
        if (result != null && result !is String) {
            throw ClassCastException("Property for $EXTRA_CITY_CODE has different class type")
        }
        result as String
    }
    private val supplierId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val result = thisRef.arguments?.get(EXTRA_SUPPLIER_ID)
        if (result != null && result !is String) {
            throw ClassCastException("Property for $EXTRA_SUPPLIER_ID has different class type")
        }
        result as String
    }
    private val name: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val result = thisRef.arguments?.get(EXTRA_NAME)
        if (result != null && result !is String) {
            throw ClassCastException("Property for $EXTRA_NAME has different class type")
        }
        result as String
    }

    /**
     * Koin passes paymentInfo to the view model's constructor, so the first read of viewModel also
     * reads the arguments bundle.
     */
    private val viewModel: PaymentBillViewModel by viewModel { parametersOf(paymentInfo) }

    /**
     * Being lazy, the adapter is built on first use and then kept for the fragment's life. The
     * first callback handles a service being checked or unchecked, the second an amount typed in;
     * each carries the account position and the service position within that account.
     */
    private val adapter: PaymentAccountAdapter by lazy {
        PaymentAccountAdapter(
            { isChecked, accountPosition, servicePosition ->
                updateSum(isChecked, accountPosition, servicePosition)
            },
            { currentPay, accountPosition, servicePosition ->
                updateSum(currentPay, accountPosition, servicePosition)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is only set here, so touching it before onViewCreated throws
        // UninitializedPropertyAccessException.
        binding = FragmentPaymentBillBinding.bind(view).apply {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            titleTextView.text = name
            addressTextView.text = paymentInfo.address
            billRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            billRecyclerView.adapter = adapter
            // The view model decides what a tap means, answering through actions with either the
            // zero-sum dialog or the pay screen.
            payButton.setOnClickListener { viewModel.onPayButtonClicked(cityCode, supplierId) }
        }

        viewModel.viewState.observe(
            viewLifecycleOwner,
            Observer { viewState ->
                showProgressBar(viewState.isLoading)
                // The list is replaced only when the state asks for it, so the other emissions
                // (for example after each sum change) update the labels without rebinding the
                // rows.
                if (viewState.isNeedToBind) adapter.items = viewState.paymentInfo.accounts
                // Total, commission and the amount on the pay button are redrawn from the state on
                // every emission, each rounded by Utils.roundValue first.
                binding.totalSumTextView.text = getString(R.string.total_, Utils.roundValue(viewState.total))
                binding.commissionTextView.text = getString(R.string.commission, Utils.roundValue(viewState.commission))
                binding.payButton.text = getString(R.string.value_to_pay_, Utils.roundValue(viewState.sum))
            }
        )

        viewModel.actions.observe(
            viewLifecycleOwner,
            Observer {
                // Each action handled here opens either a dialog or a new screen.
                when(it) {
                    is PaymentBillAction.ShowSumIsZeroDialog -> showSumIsZeroDialog()
                    is PaymentBillAction.OpenPayScreen -> replaceFragment(
                        PaymentPayFragment.create(
                            it.payInfo,
                            it.supplierName,
                            it.address
                        )
                    )
                }
            }
        )
    }

    /**
     * Passing null as the button listener means OK only dismisses the dialog.
     */
    private fun showSumIsZeroDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.sum_must_be_over_zero)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Forwards a checkbox change for one service of one account to the view model.
     */
    private fun updateSum(
        isChecked: Boolean,
        accountPosition: Int,
        servicePosition: Int
    ) {
        viewModel.onSumUpdated(isChecked, accountPosition, servicePosition)
    }

    /**
     * Forwards an amount typed for one service of one account, which the view model uses for its
     * sum.
     */
    private fun updateSum(
        currentPay: Double,
        accountPosition: Int,
        servicePosition: Int
    ) {
        viewModel.onSumUpdated(currentPay, accountPosition, servicePosition)
    }
}
