/*
 * Sends the optional coordinates in a TastamatesRequest and returns the list that the API answers
 * with. Either coordinate may be null and is passed through as null.
 */
package me.brilalia.usecases

import me.brilalia.api.TastamatesApi
import me.brilalia.api.models.TastamatesRequest
import me.brilalia.usecases.models.TastamatInfo

class GetTastamatesUseCase(private val tastamatesApi: TastamatesApi) {

    suspend operator fun invoke(latitude: Double?, longitude: Double?): List<TastamatInfo> {

        return tastamatesApi.getTastamates(
            TastamatesRequest(latitude = latitude, longitude = longitude)
        )
    }
}
