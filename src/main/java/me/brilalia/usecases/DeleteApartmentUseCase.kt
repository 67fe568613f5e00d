/*
 * Deletes an apartment by passing the house and apartment ids straight to
 * ApartmentsApi.deleteApartment; null ids go through unchanged.
 */
package me.brilalia.usecases

import me.brilalia.apartments.api.ApartmentsApi

class DeleteApartmentUseCase(private val apartmentsApi: ApartmentsApi) {

    suspend operator fun invoke(
        houseId: String?,
        apartmentId: String?
    ) = apartmentsApi.deleteApartment(houseId, apartmentId)
}
