/*
 * Shows the payment screen for one house card, given an integer house id and where the flow was
 * opened from, both read from fragment arguments. The view model is built with that id. Each
 * emitted view state redraws the error block, the info block and the pay button. One-off actions
 * become navigation to a web view or document screen, or an alert dialog. Observers are registered
 * before viewModel.onViewCreated() is called, so whatever that call emits reaches them. The
 * opened-from value is passed on to both follow-up screens.
 */
package me.brilalia.payment.housecard

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentHouseCardPaymentBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.payment.PaymentType
import me.brilalia.payment.webview.PaymentWebViewFragment
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.Utils
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Keys shared by create() and the two argument delegates below, so renaming one side alone breaks
 * argument lookup.
 */
private const val EXTRA_HOUSE_ID = "EXTRA_HOUSE_ID"
private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"

class HouseCardPaymentFragment : Fragment(R.layout.fragment_house_card_payment) {

    private lateinit var binding: FragmentHouseCardPaymentBinding

    /**
     * The id is handed to the view model as a Koin parameter, so arguments must already be set
     * when the view model is first accessed in onViewCreated.
     */
    private val viewModel: HouseCardPaymentViewModel by viewModel {
        parametersOf(houseExtraId)
    }

    // Reads the argument from the fragment bundle, failing if it has another type or is missing
    private val houseExtraId: Int by BundleExtractorDelegate { thisRef: Fragment, _ ->
        val result = thisRef.arguments?.get(EXTRA_HOUSE_ID)
        if (result != null && result !is Int) {
            throw ClassCastException("Property for $EXTRA_HOUSE_ID has different class type")
        }
        // A missing key reaches this cast with null and throws, because Int here is non-nullable.
        result as Int
    }

    /**
     * Same checks as houseExtraId; a missing or wrongly typed value throws on first access.
     */
    private val openedFrom: OpenFrom by BundleExtractorDelegate { thisRef: Fragment, _ ->
        val result = thisRef.arguments?.get(EXTRA_OPENED_FROM)
        if (result != null && result !is OpenFrom) {
            throw ClassCastException("Property for $EXTRA_OPENED_FROM has different class type")
        }
        result as OpenFrom
    }

    companion object {
        const val HOUSE_CARD_PAYMENT_BACK_STACK_TAG = "HOUSE_CARD_PAYMENT_BACK_STACK_TAG"
        /**
         * Supplies both arguments the delegates require, so an instance made without create()
         * fails as soon as either property is read.
         */
        fun create(houseExtraId: Int, openedFrom: OpenFrom): HouseCardPaymentFragment {
            return HouseCardPaymentFragment().withArgs(
                EXTRA_HOUSE_ID to houseExtraId,
                EXTRA_OPENED_FROM to openedFrom
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHouseCardPaymentBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Only the close item acts, and only for MENU and PAYMENT_LIST, each popping back to its
        // own root tag; every click still returns true as handled.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.close) {
                when (openedFrom) {
                    OpenFrom.MENU -> backToRoot("MENU_BACK_STACK_TAG")
                    OpenFrom.PAYMENT_LIST -> backToRoot("PAYMENT_MAIN_BACK_STACK_TAG")
                    else -> {}
                }
            }
            true
        }

        // Each state redraws the whole screen: with isError true and isFinalError false the error
        // block and refresh button show, the info block hides and pay is disabled.
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            showProgressBar(viewState.isLoading)
            binding.errorLayout.visibility =
                if (viewState.isError) View.VISIBLE else View.GONE
            if (viewState.isFinalError) {
                binding.errorImageView.setImageResource(R.drawable.error_final)
                binding.errorTextView.text = getString(R.string.server_final_error)
            } else {
                binding.errorImageView.setImageResource(R.drawable.error)
                binding.errorTextView.text = getString(R.string.server_error)
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout while it is
            // hidden.
            binding.refreshButton.visibility =
                if (viewState.isFinalError) View.INVISIBLE else View.VISIBLE
            binding.refreshButton.setOnClickListener {
                viewModel.onRefreshButtonClicked()
            }
            binding.infoLayout.visibility =
                if (viewState.isLoading || viewState.isError) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // Property data is bound even while loading or in error, so every state must carry a
            // propertyData.
            val propertyData = viewState.propertyData
            binding.houseCardTitleTextView.text = propertyData.name.ru
            binding.addressTextView.text = propertyData.description
            binding.toPayTextView.text = getString(
                R.string.total_sum_value,
                Utils.roundValue(propertyData.sum)
            )
            binding.payButton.isEnabled = !viewState.isLoading && !viewState.isError
            binding.payButton.setOnClickListener {
                viewModel.onPayButtonClicked()
            }
        })

        viewModel.actions.observe(viewLifecycleOwner, { action ->
            when (action) {
                is HouseCardPaymentAction.OpenBrowser -> {
                    // A null payment url becomes an empty string rather than stopping navigation.
                    val url = action.payInfo.url ?: ""
                    // Pushed under this screen's back stack tag.
                    replaceFragment(
                        fragment = PaymentWebViewFragment
                            .create(
                                url,
                                PaymentType.HOUSE_CARD,
                                openedFrom
                            ),
                        backStackTag = HOUSE_CARD_PAYMENT_BACK_STACK_TAG
                    )
                }
                is HouseCardPaymentAction.OpenDocumentScreen -> {
                    // No back stack tag is passed here, unlike the web view route.
                    replaceFragment(
                        HouseCardDocumentFragment
                            .create(
                                action.propertyData,
                                action.file,
                                openedFrom
                            )
                    )
                }
                is HouseCardPaymentAction.ShowErrorDialog -> {
                    // Error and information actions share the same plain dialog.
                    showAlertDialog(action.message)
                }
                is HouseCardPaymentAction.ShowInformationDialog -> {
                    showAlertDialog(action.message)
                }
            }
        })

        viewModel.onViewCreated()
    }

    /**
     * The OK button has no listener, so pressing it only closes the dialog.
     */
    private fun showAlertDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
