/*
 * Creates property data for a house extra ID, passing the isNeedToGetFromEgov flag in a
 * CreatePropertyDataRequest, and returns the PropertyDataInfo the apartments API answers with.
 */
package me.brilalia.usecases

import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.api.models.CreatePropertyDataRequest
import me.brilalia.usecases.models.PropertyDataInfo

class CreatePropertyDataUseCase constructor(
        private val apartmentsApi: ApartmentsApi
) {
    suspend operator fun invoke(houseExtraId: Int, isNeedToGetFromEgov: Boolean) : PropertyDataInfo
            = apartmentsApi.createPropertyData(CreatePropertyDataRequest(houseExtraId, isNeedToGetFromEgov))
}
