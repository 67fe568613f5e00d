/*
 * Looks up houses matching a city code, street extra id and house number by forwarding all three
 * unchanged to ApartmentsApi.getHouses.
 */
package me.brilalia.usecases

import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.usecases.models.HouseInfo

class GetHouseUseCase(private val apartmentsApi: ApartmentsApi) {

    suspend operator fun invoke(
        cityCode: String, streetExtraId: Int, houseNumber: String,
    ): List<HouseInfo> = apartmentsApi.getHouses(cityCode, streetExtraId, houseNumber)
}
