/*
 * Checks DateTimeUtils' countdown and passed-time texts under the "ru" qualifier and a plain
 * Application, so the unit words come from the Russian resources. All times are built relative to
 * now through fromNow.
 */
package me.brilalia.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "ru")
class DateTimeUtilsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private fun fromNow(millis: Long) = System.currentTimeMillis() + millis

    @Test
    fun countdownUsesItsLargestWholeUnitWithAMatchingWord() {
        // One extra minute keeps each gap above its whole count while the test runs. Three days
        // gives "дня" and five hours gives "часов", so the word follows the number.
        val inThreeDays = fromNow(TimeUnit.DAYS.toMillis(3) + TimeUnit.MINUTES.toMillis(1))
        val inFiveHours = fromNow(TimeUnit.HOURS.toMillis(5) + TimeUnit.MINUTES.toMillis(1))
        assertEquals(3 to "дня", DateTimeUtils.getFormattedCountdown(inThreeDays) to DateTimeUtils.getFormattedCountdownMeasure(context, inThreeDays))
        assertEquals(5 to "часов", DateTimeUtils.getFormattedCountdown(inFiveHours) to DateTimeUtils.getFormattedCountdownMeasure(context, inFiveHours))
        // A time two hours in the past gives a count of zero or less.
        assertEquals(true, DateTimeUtils.getFormattedCountdown(fromNow(-TimeUnit.HOURS.toMillis(2))) <= 0)
    }

    @Test
    fun passedTimeGoesFromJustNowToTheDate() {
        // Eight days back is past the relative range, so the plain formatted date is expected.
        val weekAgo = fromNow(-TimeUnit.DAYS.toMillis(8))
        assertEquals("только что", DateTimeUtils.getFormattedPassedTime(context, fromNow(-1000)))
        // 150 minutes is shown as two hours, so only whole hours count: 2.5 is cut to 2.
        assertEquals("2 часа назад", DateTimeUtils.getFormattedPassedTime(context, fromNow(-TimeUnit.MINUTES.toMillis(150))))
        assertEquals(DateTimeUtils.getFormattedDate(weekAgo), DateTimeUtils.getFormattedPassedTime(context, weekAgo))
    }
}
