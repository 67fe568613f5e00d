/*
 * Passes a city code and search text to the apartments API and returns the streets info it gives
 * back.
 */
package me.brilalia.usecases

import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.usecases.models.StreetsInfo

class GetStreetUseCase(private val apartmentsApi: ApartmentsApi) {

    suspend operator fun invoke(cityCode: String, text: String): StreetsInfo {
        return apartmentsApi.getStreets(cityCode, text)
    }
}
