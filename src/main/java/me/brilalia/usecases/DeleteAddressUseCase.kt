/*
 * Deletes an address by house ID through the apartments API, ignoring whatever the call returns.
 */
package me.brilalia.usecases

import me.brilalia.apartments.api.ApartmentsApi

class DeleteAddressUseCase constructor(private val apartmentsApi: ApartmentsApi) {
    suspend operator fun invoke(houseId: String) {
        apartmentsApi.deleteAddress(houseId)
    }
}
