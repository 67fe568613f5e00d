/*
 * Helpers for the soft keyboard, window input mode, the host's progress bar and dp-to-pixel
 * conversion.
 */
package me.brilalia.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import me.brilalia.SingleActivity
import kotlin.math.ceil

/**
 * True sets the window's soft input mode to state-hidden and false sets it to adjust-pan; either
 * call replaces the mode for the whole activity window.
 */
fun Fragment.adjustResize(isNeedToAdjustResize: Boolean) {
    if (isNeedToAdjustResize) {
        requireActivity().window.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    } else {
        requireActivity().window.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }
}

fun Fragment.showProgressBar(isVisible: Boolean) {
    // Does nothing when the fragment is detached or hosted by another activity type.
    if (activity is SingleActivity)
        (activity as SingleActivity).showProgressBar(isVisible)
}

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideKeyboard() {
    currentFocus?.hideKeyboard()
}

/**
 * Multiplies by display density, e.g. 10 at density 2.75 gives 27.5; dip rounds that up to 28.
 */
fun Context.dipF(value: Int) = value * resources.displayMetrics.density

fun Context.dip(value: Int): Int = ceil(dipF(value)).toInt()

fun View.dip(value: Int) = context.dip(value)
