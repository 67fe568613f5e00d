/*
 * Maps status strings to color resources, and sets a view's outline color.
 */
package me.brilalia.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import me.brilalia.R
import me.brilalia.extensions.dip

/**
 * Keys are status strings; "canceled" and "rejected" share one color.
 */
val statusColor = mapOf(
        Pair("new", R.color.unselected),
        Pair("work", R.color.status_work),
        Pair("executed", R.color.status_executed),
        Pair("completed", R.color.accent),
        Pair("rejected", R.color.status_rejected),
        Pair("canceled", R.color.status_rejected)
)

/**
 * Only three statuses have a border color; looking up any other status returns null.
 */
val borderColor = mapOf(
        Pair("new", R.color.message_stroke),
        Pair("work", R.color.border_work),
        Pair("executed", R.color.border_executed)
)

/**
 * Throws ClassCastException if the background is not a GradientDrawable. The stroke is 1 dip wide,
 * and color is a resource id.
 */
fun View.setStrokeColor(context: Context, color: Int) {
    (this.background as GradientDrawable).setStroke(context.dip(1), ContextCompat.getColor(context, color))
}

/**
 * The property's JVM getter is already getStatusColor(), so this JVM name avoids a clash.
 */
@JvmName("statusColors")
fun getStatusColor() = statusColor

@JvmName("borderColors")
fun getBorderColor() = borderColor
