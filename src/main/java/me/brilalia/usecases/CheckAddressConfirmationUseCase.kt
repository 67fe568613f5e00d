/*
 * Queries ErcApi's isAddressRefused for an apartment ID and returns the resulting
 * AddressConfirmationInfo unchanged.
 */
package me.brilalia.usecases

import me.brilalia.api.ErcApi
import me.brilalia.usecases.models.AddressConfirmationInfo

class CheckAddressConfirmationUseCase constructor(private val api: ErcApi) {
    suspend operator fun invoke(apartmentId: String): AddressConfirmationInfo = api.isAddressRefused(apartmentId)
}
