package me.brilalia.usecases

import me.brilalia.preferences.Preferences

/**
 * Reads the payment-success flag, kept apart from the failed flag, default false.
 */
class CheckPaymentSuccessUseCase constructor(
    private val preferences: Preferences
) {
    operator fun invoke(): Boolean
            = preferences.getBoolean("PREF_KEY_PAYMENT_SUCCESS", false)
}
