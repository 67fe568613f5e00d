package me.brilalia.utils

import android.os.CountDownTimer

private const val TWO_MINUTES = 120_000L
private const val INTERVAL = 1000L

/**
 * Two-minute countdown ticking every second; it is not started here, so the caller calls start().
 */
fun initializeTimer(onFinish: () -> Unit, onTick: (String) -> Unit): CountDownTimer = object : CountDownTimer(
    TWO_MINUTES, INTERVAL
) {
    override fun onTick(millisUntilFinished: Long) {
        // Each tick passes the remaining time formatted as mm:ss.
        onTick.invoke(TimerUtils.formatMinutesAndSeconds(millisUntilFinished))
    }

    override fun onFinish() {
        onFinish.invoke()
    }
}
