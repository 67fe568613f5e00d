/*
 * Shows a payment screen for one bill, built from three fragment arguments (pay info, supplier
 * name, address), and sends the pay button's click to a Koin-injected view model. The view model
 * answers through two LiveData streams: view state drives the progress bar and an error Snackbar,
 * and actions open a web view fragment with the form URL it returns. The errorShown flag is
 * written to the instance state and read back, so a recreated screen does not show a Snackbar
 * again for the same failure.
 */
package me.brilalia.payment.pay

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentPaymentPayBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.payment.PaymentType
import me.brilalia.payment.webview.PaymentWebViewFragment
import me.brilalia.usecases.models.PayInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.Utils
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

private const val EXTRA_PAY_INFO = "EXTRA_PAY_INFO"
private const val EXTRA_SUPPLIER_NAME = "EXTRA_SUPPLIER_NAME"
private const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
private const val STATE_ERROR_SHOWN = "STATE_ERROR_SHOWN"

// Reads a fragment argument by key (or property name), falling back to the default value
private inline fun <reified T> args(key: String? = null, defaultValue: T? = null) =
    BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val bundleKey = key ?: property.name
        // A missing key with no default leaves value null, and the final cast then throws, because
        // each property here uses a non-null type.
        val value = thisRef.arguments?.get(bundleKey) ?: defaultValue
        if (value != null && value !is T) {
            throw ClassCastException("Property for $bundleKey has different class type")
        }
        value as T
    }

class PaymentPayFragment : Fragment(R.layout.fragment_payment_pay) {

    companion object {
        /**
         * Puts each value under the key its matching property reads, so fragments built this way
         * find all three arguments.
         */
        fun create(payInfo: PayInfo, supplierName: String, address: String) =
            PaymentPayFragment().withArgs(
                EXTRA_PAY_INFO to payInfo,
                EXTRA_SUPPLIER_NAME to supplierName,
                EXTRA_ADDRESS to address
            )
    }

    private val payInfo by args<PayInfo>(EXTRA_PAY_INFO)

    private val supplierName by args<String>(EXTRA_SUPPLIER_NAME)

    private val address by args<String>(EXTRA_ADDRESS)

    private lateinit var binding: FragmentPaymentPayBinding

    private var errorShown = false

    private val viewModel: PaymentPayViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPaymentPayBinding.bind(view)
        // On first creation there is no saved bundle and the field keeps its value; after
        // recreation the saved flag is used.
        errorShown = savedInstanceState?.getBoolean(STATE_ERROR_SHOWN) ?: errorShown

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.titleTextView.text = supplierName
        binding.addressTextView.text = address
        binding.totalSumTextView.text = getString(R.string.total_sum_value, Utils.roundValue(payInfo.amount))

        binding.payButton.setOnClickListener {
            viewModel.onPayButtonClicked(payInfo)
        }

        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            showProgressBar(viewState.isLoading)

            // A Snackbar is shown once for each failure, on the first state with isError set.
            if (viewState.isError && !errorShown) {
                Snackbar.make(binding.root, viewState.errorMessage, Snackbar.LENGTH_SHORT)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    .show()
            }
            // Tracking the last state means the states error, error, ok, error show a Snackbar on
            // the first and fourth only.
            errorShown = viewState.isError
        })

        viewModel.actions.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is PaymentPayAction.OpenBrowser -> {
                    replaceFragment(
                        PaymentWebViewFragment.create(
                            action.pay.formUrl.orEmpty(),
                            PaymentType.HOUSE_SERVICE
                        )
                    )
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // LiveData gives the latest state again to a new observer, so without this flag a
        // recreated view would show the same error again.
        outState.putBoolean(STATE_ERROR_SHOWN, errorShown)
    }
}
