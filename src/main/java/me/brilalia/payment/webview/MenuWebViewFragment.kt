/*
 * Hosts a web page in a WebView, loads the URL passed in the arguments and watches navigation for
 * success or failure pages on the payments host. Each navigation is loaded by hand in
 * shouldOverrideUrlLoading. Reaching a final page sets isFinalPage and isSuccess and removes the
 * toolbar's back icon. The back-press callback later reads those two flags and reports the outcome
 * to the view model. Page script can also report an outcome through the Mobile bridge, which is
 * honored only while the current page passes isPaymentOrigin.
 */
package me.brilalia.payment.webview

import android.content.Context
import android.net.Uri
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
import me.brilalia.databinding.FragmentMenuWebViewBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

private const val EXTRA_URL = "EXTRA_URL"

/** A payment's own page shares the start page's scheme and host, or is on its result host over https. */
internal fun isPaymentOrigin(pageUrl: String?, startUrl: String, resultHost: String): Boolean {
    val page = pageUrl?.let(Uri::parse) ?: return false
    val start = Uri.parse(startUrl)
    return (page.scheme == start.scheme && page.host == start.host) ||
        (page.scheme == "https" && page.host == resultHost)
}

class MenuWebViewFragment : Fragment(R.layout.fragment_menu_web_view) {
    private lateinit var binding: FragmentMenuWebViewBinding
    /**
     * Set once a success or failure page is reached; until then back presses do nothing.
     */
    private var isFinalPage = false
    private var isSuccess = false
    // Reads the URL from the fragment arguments; a missing or non-string value throws
    private val url: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_URL
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }
    private val viewModel by viewModel<MenuWebViewViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, so the activity's default back handling does not run while this
        // fragment is started; only final pages react.
        val callback = object : OnBackPressedCallback(true
        ) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                if (isFinalPage) {
                    viewModel.onPaymentOpened(isSuccess)
                }
            }
        }
        // Tied to the fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMenuWebViewBinding.bind(view).apply {
            toolbar.setNavigationOnClickListener { backToRoot("MENU_BACK_STACK_TAG") }
            showProgressBar(true)
            webView.settings.javaScriptEnabled = true
            webView.addJavascriptInterface(WebAppInterface(), "Mobile")
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    request?.url?.let { uri ->
                        val url = uri.toString()
                        if (url.contains(
                                "js-call://"
                            ).not()) {
                            webView.loadUrl(url)
                        }

                        // Matched by prefix, so query strings or deeper paths after these
                        // addresses also count.
                        if (url.startsWith("https://payments.example/app/vote/success")) {
                            isFinalPage = true
                            binding.toolbar.navigationIcon = null
                            isSuccess = true

                        } else if (url.startsWith("https://payments.example/app/vote/failure")) {
                            isFinalPage = true
                            binding.toolbar.navigationIcon = null
                            isSuccess = false

                        }
                    }

                    return true // Loading is done manually above, so WebView must not load the URL itself
                }

                // Fires for every page, while the bar is shown only once, before the first load.
                override fun onPageFinished(view: WebView?, url: String?) {
                    showProgressBar(false)
                }
            }
            webView.loadUrl(url)
        }

        viewModel.onViewCreated()
    }

    // Inner class for JavaScript interface
    private inner class WebAppInterface {
        @JavascriptInterface
        fun openPayment(isSuccess: Boolean) {
            // Bridge calls arrive on a WebView thread, and posting moves the origin check and view
            // model call onto the UI thread, where WebView.url may be read.
            binding.webView.post {
                if (isPaymentOrigin(binding.webView.url, url, "payments.example")) {
                    viewModel.onPaymentOpened(isSuccess)
                }
            }
        }
    }

    companion object {
        fun create(url: String): MenuWebViewFragment {
            return MenuWebViewFragment().withArgs(EXTRA_URL to url)
        }
    }
}
