/*
 * Shows a payment form with an editable address, a radio group of quantity options and a pay
 * button whose label carries the sum. The view model's state drives the option list and the label.
 * The view model's one-off actions open the pay screen or show a validation dialog. The service id
 * and the optional prefilled text come from the fragment arguments set in create.
 */
package me.brilalia.payment.voting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ext.android.viewModel

import me.brilalia.R
import me.brilalia.databinding.FragmentPaymentVotingInfoBinding
import me.brilalia.databinding.RadioButtonPaymentVotingBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.Utils
import me.brilalia.utils.args
import me.brilalia.utils.withArgs

private const val EXTRA_INFO = "EXTRA_INFO"
private const val EXTRA_SERVICE_ID = "EXTRA_SERVICE_ID"

class PaymentVotingInfoFragment : Fragment(R.layout.fragment_payment_voting_info) {

    private val paymentServiceId by args<String>(EXTRA_SERVICE_ID)
    private val info by args<String?>(EXTRA_INFO)
    private val viewModel: PaymentVotingInfoViewModel by viewModel()
    private lateinit var binding: FragmentPaymentVotingInfoBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaymentVotingInfoBinding.bind(view)
        // A local copy of the lateinit binding, so the listeners and observers use the binding of
        // this view.
        val binding = this.binding

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Prefills the address with the optional text passed to create.
        binding.addressEditText.setText(info)

        binding.payButton.setOnClickListener {
            viewModel.onPayButtonClicked(binding.addressEditText.text.toString())
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showProgressBar(viewState.isLoading)

            // Each state emission rebuilds the group from scratch, so repeated emissions don't
            // stack duplicate buttons.
            binding.quantityGroup.removeAllViews()
            viewState.infoList.forEach { info ->
                val itemBinding = RadioButtonPaymentVotingBinding.inflate(
                    LayoutInflater.from(context),
                    binding.quantityGroup,
                    true
                )
                itemBinding.root.text = info.name
                // The checked mark comes only from the state, and a click just reports the choice
                // back to the view model.
                itemBinding.root.isChecked = info.isSelected
                itemBinding.root.setOnClickListener {
                    viewModel.onQuantitySelected(info)
                }
                // This runs once per option with the same sum, so an empty list leaves the
                // button's previous label in place.
                binding.payButton.text = getString(R.string.value_to_pay_, Utils.roundValue(viewState.sum))
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is PaymentVotingInfoAction.OpenPayScreen -> {
                    // The service id from the arguments goes to the pay screen together with the
                    // address and option carried by the action.
                    replaceFragment(PaymentVotingPayFragment.create(paymentServiceId, action.address, action.info))
                }
                is PaymentVotingInfoAction.ShowQuantityErrorDialog -> showQuantityErrorDialog()
                is PaymentVotingInfoAction.ShowAddressErrorDialog -> showAddressErrorDialog()
            }
        }
    }

    private fun showAddressErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.fill_address)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showQuantityErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.select_quantity)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    companion object {
        fun create(paymentServiceId: String, info: String? = null) =
            PaymentVotingInfoFragment().withArgs(
                EXTRA_SERVICE_ID to paymentServiceId,
                EXTRA_INFO to info
            )
    }
}
