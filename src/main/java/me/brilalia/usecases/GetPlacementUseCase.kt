/*
 * Asks the apartments API for the placements of a house extra id and a room type, and returns its
 * result unchanged.
 */
package me.brilalia.usecases

import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.usecases.models.PlacementsInfo

class GetPlacementUseCase(private val apartmentsApi: ApartmentsApi) {

    suspend operator fun invoke(houseExtraId: Int, genRoomType: String): PlacementsInfo {
        return apartmentsApi.getPlacements(houseExtraId, genRoomType)
    }
}
