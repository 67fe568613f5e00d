package me.brilalia.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import me.brilalia.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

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
     * The day, month and weekday, such as "17 декабря, четверг", in the screen's language.
     */
    fun getFormattedDateWithWeek(context: Context?, date: Date): String =
        SimpleDateFormat("d MMMM, EEEE", context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault())
            .format(date)

    /**
     * How long ago millis was: "just now", then minutes, hours and days ago, then the date.
     */
    fun getFormattedPassedTime(context: Context, millis: Long): String {
        val passed = System.currentTimeMillis() - millis
        val resources = context.resources
        return when {
            passed < TimeUnit.MINUTES.toMillis(1) -> resources.getString(R.string.just_now)
            passed < TimeUnit.HOURS.toMillis(1) -> TimeUnit.MILLISECONDS.toMinutes(passed).toInt()
                .let { resources.getQuantityString(R.plurals.minutes_ago, it, it) }
            passed < TimeUnit.DAYS.toMillis(1) -> TimeUnit.MILLISECONDS.toHours(passed).toInt()
                .let { resources.getQuantityString(R.plurals.hours_ago, it, it) }
            passed < TimeUnit.DAYS.toMillis(7) -> TimeUnit.MILLISECONDS.toDays(passed).toInt()
                .let { resources.getQuantityString(R.plurals.days_ago, it, it) }
            else -> getFormattedDate(millis)
        }
    }

    /**
     * The time left until millis in its largest whole unit: days, else hours, else minutes; 0 or
     * less once it has passed.
     */
    fun getFormattedCountdown(millis: Long): Int = countdown(millis).first

    /**
     * The unit word of getFormattedCountdown, agreeing with its number.
     */
    fun getFormattedCountdownMeasure(context: Context, millis: Long): CharSequence =
        countdown(millis).let { (value, plural) -> context.resources.getQuantityString(plural, value) }

    /**
     * The countdown's number and the plurals of its unit, from one reading of the clock.
     */
    private fun countdown(millis: Long): Pair<Int, Int> {
        val left = millis - System.currentTimeMillis()
        return when {
            left >= TimeUnit.DAYS.toMillis(1) -> TimeUnit.MILLISECONDS.toDays(left).toInt() to R.plurals.days
            left >= TimeUnit.HOURS.toMillis(1) -> TimeUnit.MILLISECONDS.toHours(left).toInt() to R.plurals.hours
            else -> TimeUnit.MILLISECONDS.toMinutes(left).toInt() to R.plurals.minutes
        }
    }

    /**
     * Red once less than a day is left, the accent colour before that.
     */
    fun getFormattedCountdownBackground(context: Context, millis: Long): Drawable =
        ContextCompat.getDrawable(
            context,
            if (millis - System.currentTimeMillis() < TimeUnit.DAYS.toMillis(1)) R.drawable.bg_countdown_urgent
            else R.drawable.bg_countdown
        )!!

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
