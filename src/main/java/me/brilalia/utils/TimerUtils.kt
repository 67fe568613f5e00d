package me.brilalia.utils

// Timer utilities
class TimerUtils {

    companion object {
        /**
         * Takes milliseconds. For example, 83_500 gives 83 s, which shows as "01:23".
         */
        fun formatMinutesAndSeconds(millis: Long): String {
            val minutes = ((millis / 1000) / 60).toInt()
            val seconds = ((millis / 1000) % 60).toInt()
            return formatTime(minutes, seconds)
        }

        private fun formatTime(minutes: Int, seconds: Int): String {
            var validMinutes = minutes.toString()
            var validSeconds = seconds.toString()
            // Pads to two digits; minutes of 100 or more print unpadded.
            if (minutes < 10) validMinutes = "0$minutes"
            if (seconds < 10) validSeconds = "0$seconds"
            return "$validMinutes:$validSeconds"
        }

        const val TIMER_DELAY = 500L
    }
}
