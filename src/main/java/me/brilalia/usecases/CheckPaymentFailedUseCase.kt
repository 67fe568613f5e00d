package me.brilalia.usecases

import me.brilalia.preferences.Preferences

/**
 * Reads the payment-failed flag from preferences under its own key, default false.
 */
class CheckPaymentFailedUseCase constructor(
    private val preferences: Preferences
) {
    operator fun invoke(): Boolean
            = preferences.getBoolean("PREF_KEY_PAYMENT_FAILED", false)
}
