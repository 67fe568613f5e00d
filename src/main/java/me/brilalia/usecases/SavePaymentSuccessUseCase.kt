/*
 * Records a payment-success flag, with a separate boolean preference key per payment type,
 * mirroring SavePaymentFailedUseCase.
 */
package me.brilalia.usecases

import me.brilalia.payment.PaymentType
import me.brilalia.preferences.Preferences

class SavePaymentSuccessUseCase(private val preferences: Preferences) {

    operator fun invoke(isSuccess: Boolean, paymentType: PaymentType) {
        // HOUSE_SERVICE uses the generic PREF_KEY_PAYMENT_SUCCESS key, and any type beyond the
        // three listed is ignored without a write.
        when (paymentType) {
            PaymentType.HOUSE_SERVICE -> preferences.putBoolean("PREF_KEY_PAYMENT_SUCCESS", isSuccess)
            PaymentType.ELECTRONIC_VOTING -> preferences.putBoolean(
                "PREF_KEY_ELECTRONIC_VOTING_SUCCESS",
                isSuccess
            )
            PaymentType.HOUSE_CARD -> preferences.putBoolean("PREF_KEY_HOUSE_CARD_SUCCESS", isSuccess)
            else -> Unit
        }
    }
}
