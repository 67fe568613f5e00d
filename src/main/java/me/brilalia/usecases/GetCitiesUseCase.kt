/*
 * Loads the city list from ApartmentsApi.getCities.
 */
package me.brilalia.usecases

import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.usecases.models.City

class GetCitiesUseCase(private val apartmentsApi: ApartmentsApi) {

    suspend operator fun invoke(): List<City> {
        val response = apartmentsApi.getCities()
        // A response without data yields an empty list, never null.
        return response.data ?: emptyList()
    }
}
