/*
 * Binds a house by its extra ID and returns the raw Retrofit response, so callers check its status
 * themselves.
 */
package me.brilalia.usecases

import me.brilalia.apartments.api.ApartmentsApi
import retrofit2.Response

class BindHouseUseCase constructor(
    private val apartmentsApi: ApartmentsApi
) {
    suspend operator fun invoke(houseExtraId: Int): Response<Unit> = apartmentsApi.bindHouse(houseExtraId)
}
