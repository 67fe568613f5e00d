package me.brilalia.utils

import java.text.DecimalFormat

/**
 * Always two decimals with a leading digit, e.g. 0.5 gives "0.50".
 */
internal val decimalFormat = DecimalFormat("0.00")
