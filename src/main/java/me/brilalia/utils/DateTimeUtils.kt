package me.brilalia.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time texts of the app; every argument is epoch millis unless it is a Date.
 */
object DateTimeUtils {

    private fun format(pattern: String, millis: Long, locale: Locale = Locale.getDefault()): String =
        SimpleDateFormat(pattern, locale).format(Date(millis))

    fun getFormattedDate(millis: Long) = format("dd.MM.yyyy", millis)

    fun getFormattedTime(millis: Long) = format("HH:mm", millis)

    fun getFormattedDateTime(millis: Long) = format("dd.MM.yyyy HH:mm", millis)

    fun getFormattedDateTimeWithoutYear(millis: Long) = format("dd.MM HH:mm", millis)

    fun getFormattedDay(millis: Long) = format("dd", millis)

    fun getFormattedMonth(millis: Long) = format("MM", millis)

    fun getFormattedYear(millis: Long) = format("yyyy", millis)

    fun getFormattedDateMonth(millis: Long) = format("MM.yyyy", millis)

    fun getDateFormat(date: Date) = format("dd.MM.yyyy", date.time)

    /**
     * This month and the eleven before it, newest first: the English month name to "MM/yyyy".
     */
    val lastTwelveMonths: List<HashMap<String, String>>
        get() = (0 until 12).map {
            val month = Calendar.getInstance().apply { add(Calendar.MONTH, -it) }.timeInMillis
            hashMapOf(format("MMMM", month, Locale.ENGLISH) to format("MM/yyyy", month))
        }

    /**
     * Every year from this one back to 2007.
     */
    val yearsUntil2007: List<String>
        get() = (Calendar.getInstance().get(Calendar.YEAR) downTo 2007).map { it.toString() }
}
