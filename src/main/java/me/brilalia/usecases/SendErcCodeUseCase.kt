/*
 * Asks ErcApi to send a code for the given ercId, and nothing is returned.
 */
package me.brilalia.usecases

import me.brilalia.api.ErcApi
import me.brilalia.api.models.ErcCodeRequest

class SendErcCodeUseCase(private val api: ErcApi) {
    suspend operator fun invoke(ercId: String) {
        api.sendCode(ErcCodeRequest(ercId))
    }
}
