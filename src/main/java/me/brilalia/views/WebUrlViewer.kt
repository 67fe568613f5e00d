/*
 * Opens a URL in a Custom Tab whose toolbar uses the accent colour and whose secondary toolbar
 * uses white, and adds an http scheme when the string has none. The object keeps no state between
 * calls.
 */
package me.brilalia.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import me.brilalia.R

object WebUrlViewer {

    fun show(context: Context, url: String) {
        val uriLink = Uri.parse(url.replace("http://", "http://", ignoreCase = true))
        val uri = if (uriLink.scheme.isNullOrEmpty()) {
            Uri.parse("http://$url")
        } else {
            uriLink
        }
        val builder = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.accent))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.white))
                .build()

        val customTabsIntent = CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(builder)
                .build()

        // FLAG_ACTIVITY_NEW_TASK lets the tab be launched from a context that is not an Activity,
        // such as the application context.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabsIntent.launchUrl(context, uri)
    }
}
