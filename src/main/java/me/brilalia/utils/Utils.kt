/*
 * Formats a double to two decimals, rounding away from zero, so 1.231 becomes "1.24".
 */
package me.brilalia.utils

import java.math.RoundingMode
import java.text.DecimalFormat

internal val decimalFormat = DecimalFormat("0.00")

object Utils {

    fun roundValue(value: Double): String {
        decimalFormat.roundingMode = RoundingMode.UP
        return decimalFormat.format(value)
    }
}
