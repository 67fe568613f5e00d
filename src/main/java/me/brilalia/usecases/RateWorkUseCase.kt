/*
 * Sends a rating value and feedback text for a chat to the request API and returns nothing.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.api.models.RateWorkRequest

class RateWorkUseCase(private val requestApi: RequestApi) {

    suspend operator fun invoke(chatId: String, rateValue: Int, feedback: String) {
        requestApi.rateWork(RateWorkRequest(chatId, rateValue, feedback))
    }
}
