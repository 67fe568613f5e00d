/*
 * Hosts a payment page in a WebView and turns navigation to result URLs into calls on
 * PaymentWebViewViewModel. The arguments set by create are read lazily through delegates, and
 * paymentType also parameterizes the Koin-built view model. shouldOverrideUrlLoading loads each
 * non-bridge link itself and sets isFinalPage and isSuccess when it sees the success or failure
 * prefix. The back callback and the JavaScript bridge then report the result, and the view model
 * answers with actions that pop the back stack to a tagged root.
 */
package me.brilalia.payment.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentPaymentWebViewBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.showProgressBar
import me.brilalia.payment.PaymentType
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@SuppressLint("SetJavaScriptEnabled")
class PaymentWebViewFragment :
    Fragment(R.layout.fragment_payment_web_view) {
    /**
     * Set only by shouldOverrideUrlLoading once a success or failure URL is reached; until then
     * back presses do nothing.
     */
    private var isFinalPage: Boolean = false
    /**
     * Meaningful only while isFinalPage is true, when it is passed to onPaymentOpened on a back
     * press.
     */
    private var isSuccess: Boolean = false

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_PAYMENT_TYPE = "EXTRA_PAYMENT_TYPE"
        private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"

        /**
         * openedFrom may be null, which the toolbar handler treats like any source other than
         * MENU.
         */
        fun create(
            url: String,
            paymentType: PaymentType,
            openedFrom: OpenFrom? = null
        ): PaymentWebViewFragment {
            return PaymentWebViewFragment().withArgs(
                EXTRA_URL to url,
                EXTRA_PAYMENT_TYPE to paymentType,
                EXTRA_OPENED_FROM to openedFrom,
            )
        }
    }

    /**
     * A missing url argument passes the type check and then fails at the non-null cast; a value of
     * another type throws ClassCastException.
     */
    private val url: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_URL)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_URL has different class type")
        }
        value as String
    }
    private val paymentType: PaymentType by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_PAYMENT_TYPE)
        if (value != null && value !is PaymentType) {
            throw ClassCastException("Property for $EXTRA_PAYMENT_TYPE has different class type")
        }
        value as PaymentType
    }
    /**
     * Unlike url and paymentType, a missing argument here yields null rather than failing.
     */
    private val openedFrom: OpenFrom? by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_OPENED_FROM)
        if (value != null && value !is OpenFrom) {
            throw ClassCastException("Property for $EXTRA_OPENED_FROM has different class type")
        }
        value as OpenFrom?
    }

    /**
     * Created on first access, which reads paymentType from the arguments, so the arguments must
     * already be set by then.
     */
    internal val viewModel: PaymentWebViewViewModel by viewModel {
        parametersOf(paymentType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start and registered with this fragment as lifecycle owner, so it takes
        // back presses while the fragment is started; before the final page it does nothing and
        // the screen stays in place.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isFinalPage) {
                    viewModel.onPaymentOpened(isSuccess)
                }
            }
        }
        this.requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private lateinit var binding: FragmentPaymentWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding = FragmentPaymentWebViewBinding.bind(view)

        // HOUSE_CARD always returns to its own root; other types return to the menu root only when
        // opened from MENU, and otherwise to the payment main root, including when openedFrom is
        // null.
        binding.toolbar.setNavigationOnClickListener {
            if (paymentType == PaymentType.HOUSE_CARD) {
                backToRoot("HOUSE_CARD_PAYMENT_BACK_STACK_TAG")
            } else {
                when (openedFrom) {
                    OpenFrom.MENU -> {
                        backToRoot("MENU_BACK_STACK_TAG")
                    }
                    else -> {
                        backToRoot("PAYMENT_MAIN_BACK_STACK_TAG")
                    }
                }
            }

        }

        // Hidden again in onPageFinished, which fires for every page load, not only the first.
        showProgressBar(true)

        binding.webView.settings.javaScriptEnabled = true
        // Pages reach the bridge as Mobile.openPayment(...) from JavaScript.
        binding.webView.addJavascriptInterface(WebAppInterface(), "Mobile")

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Because the method always returns true, the WebView never loads a link by
                // itself; this block loads it explicitly, so every URL passes the checks below.
                // Example: a link with the failure prefix is loaded, then sets isFinalPage true
                // and isSuccess false and removes the toolbar's back arrow.
                request?.url?.let { url ->
                    // js-call:// links are bridge calls and are not loaded as pages
                    if (!url.toString().contains("js-call://")) {
                        binding.webView.loadUrl(url.toString())
                    }
                    if (url.toString().startsWith("https://pay.app.example/success")) {
                        isFinalPage = true
                        binding.toolbar.navigationIcon = null
                        isSuccess = true
                    } else if (url.toString().startsWith("https://pay.app.example/failure")) {
                        isFinalPage = true
                        binding.toolbar.navigationIcon = null
                        isSuccess = false
                    }
                    // Reaching either gateway address records a success through onSuccessPayment,
                    // and this can happen before any success or failure page.
                    if (url.toString().contains("https://ecom.jysanbank.kz/ecom/")
                            .or(url.toString().contains("https://jpay.jysanbank.kz/ecom"))
                    ) {
                        viewModel.onSuccessPayment()
                    }
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                showProgressBar(false)
            }
        }

        // Same gateway check as in shouldOverrideUrlLoading, applied to the starting URL, which
        // does not pass through that callback because loadUrl loads it directly.
        if (url.contains("https://ecom.jysanbank.kz/ecom/")
                .or(url.contains("https://jpay.jysanbank.kz/ecom"))
        ) {
            viewModel.onSuccessPayment()
        }

        binding.webView.loadUrl(url)

        with(viewModel) {
            // Observed with the view lifecycle so actions stop reaching a destroyed view; both
            // actions pop the back stack to a tagged root.
            actions.observe(viewLifecycleOwner) { action ->
                when (action) {
                    is PaymentWebViewAction.OpenPaymentMainScreen -> {
                        backToRoot("PAYMENT_MAIN_BACK_STACK_TAG")
                    }
                    is PaymentWebViewAction.OpenHouseCardPaymentScreen -> {
                        backToRoot("HOUSE_CARD_PAYMENT_BACK_STACK_TAG")
                    }
                }
            }
        }

        viewModel.onViewCreated()
    }

    /**
     * Inner class so the bridge can reach the fragment's binding, url and viewModel.
     */
    private inner class WebAppInterface {
        @JavascriptInterface
        fun openPayment(isSuccess: Boolean) {
            // Bridge calls arrive off the main thread, and WebView.url must be read on it.
            binding.webView.post {
                // The result is reported only when isPaymentOrigin accepts the current page URL
                // together with the starting url and the given host; otherwise the call is
                // ignored.
                if (isPaymentOrigin(binding.webView.url, url, "pay.app.example")) {
                    viewModel.onPaymentOpened(isSuccess)
                }
            }
        }
    }

}
