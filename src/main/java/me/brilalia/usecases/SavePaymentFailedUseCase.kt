/*
 * Records a payment-failed flag, writing to a separate boolean preference key for each of three
 * payment types.
 */
package me.brilalia.usecases

import me.brilalia.payment.PaymentType
import me.brilalia.preferences.Preferences

class SavePaymentFailedUseCase(private val preferences: Preferences) {

    operator fun invoke(isFailed: Boolean, paymentType: PaymentType) {
        // For example, a failed HOUSE_CARD payment sets only the house card key, and any other
        // PaymentType writes nothing.
        when (paymentType) {
            PaymentType.HOUSE_SERVICE -> preferences.putBoolean("PREF_KEY_PAYMENT_FAILED", isFailed)
            PaymentType.ELECTRONIC_VOTING -> preferences.putBoolean(
                "PREF_KEY_ELECTRONIC_VOTING_FAILED",
                isFailed
            )
            PaymentType.HOUSE_CARD -> preferences.putBoolean("PREF_KEY_HOUSE_CARD_FAILED", isFailed)
            else -> Unit
        }
    }
}
