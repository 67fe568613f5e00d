package me.brilalia.utils

import java.math.RoundingMode

object Utils {

    fun roundValue(value: Double): String {
        // UP rounds away from zero: 1.231 gives "1.24", -1.231 gives "-1.24".
        decimalFormat.roundingMode = RoundingMode.UP
        return decimalFormat.format(value)
    }
}
