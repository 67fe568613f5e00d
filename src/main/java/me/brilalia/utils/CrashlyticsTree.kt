/*
 * A Timber tree that accepts only warnings, errors and asserts (priority WARN or higher).
 */
package me.brilalia.utils

import android.util.Log
import timber.log.Timber

internal class CrashlyticsTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.WARN
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }

}
