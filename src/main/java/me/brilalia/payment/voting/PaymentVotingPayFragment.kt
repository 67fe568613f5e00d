/*
 * Shows a voting payment summary and starts the payment when the user taps pay. The service id,
 * address and voting info arrive as fragment arguments written by create and read back through the
 * delegated properties. The pay button hands those three values to the view model. Its view state
 * drives the progress bar and a one-time error snackbar. Its actions swap in a web view fragment
 * for the payment page.
 */
package me.brilalia.payment.voting

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import kotlin.reflect.KProperty

import me.brilalia.R
import me.brilalia.databinding.FragmentPaymentVotingPayBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.payment.PaymentType
import me.brilalia.payment.webview.PaymentWebViewFragment
import me.brilalia.usecases.models.PaymentVotingInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.Utils
import me.brilalia.utils.withArgs

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * These argument keys are shared by create and the delegates, so renaming one side alone breaks
 * the lookup.
 */
private const val EXTRA_SERVICE_ID = "EXTRA_SERVICE_ID"
private const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
private const val EXTRA_INFO = "EXTRA_INFO"
private const val STATE_ERROR_SHOWN = "STATE_ERROR_SHOWN"

class PaymentVotingPayFragment : Fragment(R.layout.fragment_payment_voting_pay) {

    private lateinit var binding: FragmentPaymentVotingPayBinding

    private var errorShown = false

    // Each argument is read from the fragment arguments and must be present with the expected type
    private val paymentServiceId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_SERVICE_ID)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_SERVICE_ID has different class type")
        }
        // A missing argument passes the type check above but fails here, because null cannot be
        // cast to a non-null String.
        value as String
    }
    private val address: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_ADDRESS)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_ADDRESS has different class type")
        }
        value as String
    }
    private val info: PaymentVotingInfo by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_INFO)
        if (value != null && value !is PaymentVotingInfo) {
            throw ClassCastException("Property for $EXTRA_INFO has different class type")
        }
        value as PaymentVotingInfo
    }

    companion object {
        /**
         * Use this instead of the constructor, because the delegates expect all three keys in the
         * arguments bundle.
         */
        fun create(paymentServiceId: String, address: String, info: PaymentVotingInfo): PaymentVotingPayFragment =
            PaymentVotingPayFragment().withArgs(
                EXTRA_SERVICE_ID to paymentServiceId,
                EXTRA_ADDRESS to address,
                EXTRA_INFO to info
            )
    }

    private val viewModel: PaymentVotingPayViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaymentVotingPayBinding.bind(view)
        // Without saved state the current value is kept: false for a new instance, or the old flag
        // when only the view is rebuilt.
        errorShown = savedInstanceState?.getBoolean(STATE_ERROR_SHOWN) ?: errorShown

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.addressTextView.text = address
        binding.quantityTextView.text = info.name
        binding.toPayTextView.text = getString(R.string.total_sum_value, Utils.roundValue(info.sum))
        binding.payButton.setOnClickListener {
            viewModel.onPayButtonClicked(paymentServiceId, address, info)
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
            // The snackbar shows only on a change into error. Two error states in a row show it
            // once; a non-error state resets the flag, so the next error shows again.
            if (state.isError && !errorShown) {
                Snackbar
                    .make(binding.root, state.errorMessage, Snackbar.LENGTH_SHORT)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    .show()
            }
            errorShown = state.isError
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is PaymentVotingPayAction.OpenBrowser -> {
                    replaceFragment(
                        PaymentWebViewFragment.create(action.info.url ?: "", PaymentType.ELECTRONIC_VOTING)
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the flag stops the last error state, redelivered after recreation, from showing
        // the snackbar again.
        outState.putBoolean(STATE_ERROR_SHOWN, errorShown)
    }

}
