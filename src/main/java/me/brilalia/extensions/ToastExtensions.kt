/*
 * Toast shortcuts: the fragment versions forward to their host activity, and the context versions
 * build a short or long Toast, show it, and return it.
 */
package me.brilalia.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so call these
 * only while it is attached.
 */
fun Fragment.toast(@StringRes textResource: Int) = requireActivity().toast(textResource)

fun Fragment.toast(text: CharSequence) = requireActivity().toast(text)

fun Fragment.longToast(@StringRes textResource: Int) = requireActivity().longToast(textResource)

fun Fragment.longToast(text: CharSequence) = requireActivity().longToast(text)

fun Context.toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun Context.toast(message: CharSequence) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }


fun Context.longToast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }

fun Context.longToast(message: CharSequence) =
    Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }
