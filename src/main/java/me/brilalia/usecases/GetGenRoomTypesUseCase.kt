/*
 * Fetches the generated room types for one house by passing its extra id straight to
 * ApartmentsApi.getGenRoomTypes.
 */
package me.brilalia.usecases

import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.usecases.models.GenRoomTypeInfo

class GetGenRoomTypesUseCase(private val apartmentsApi: ApartmentsApi) {

    suspend operator fun invoke(houseExtraId: Int): GenRoomTypeInfo =
        apartmentsApi.getGenRoomTypes(houseExtraId)
}
