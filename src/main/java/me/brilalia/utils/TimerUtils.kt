/*
 * Formats millisecond spans as mm:ss and builds a two-minute countdown that reports the formatted
 * remaining time once a second.
 */
package me.brilalia.utils

import android.os.CountDownTimer

// Timer utilities
class TimerUtils {

    companion object {
        fun formatMinutesAndSeconds(millis: Long): String {
            // Partial seconds are dropped, so 125_900 ms gives 2 minutes and 5 seconds, shown as
            // "02:05".
            val minutes = ((millis / 1000) / 60).toInt()
            val seconds = ((millis / 1000) % 60).toInt()
            return formatTime(minutes, seconds)
        }

        private fun formatTime(minutes: Int, seconds: Int): String {
            var validMinutes = minutes.toString()
            var validSeconds = seconds.toString()
            // Zero-padding applies only below ten, so 100 or more minutes print in full.
            if (minutes < 10) validMinutes = "0$minutes"
            if (seconds < 10) validSeconds = "0$seconds"
            return "$validMinutes:$validSeconds"
        }

        const val TIMER_DELAY = 500L
    }
}

private const val TWO_MINUTES = 120_000L
private const val INTERVAL = 1000L

/**
 * Each call returns a new timer that is not running; the caller must start it and cancel it.
 */
fun initializeTimer(onFinish: () -> Unit, onTick: (String) -> Unit): CountDownTimer = object : CountDownTimer(
    TWO_MINUTES, INTERVAL
) {
    override fun onTick(millisUntilFinished: Long) {
        onTick.invoke(TimerUtils.formatMinutesAndSeconds(millisUntilFinished))
    }

    override fun onFinish() {
        onFinish.invoke()
    }
}
