/*
 * Returns the address list from ApartmentsApi.getAddresses; the ownership flag defaults to null
 * when the caller gives none.
 */
package me.brilalia.usecases

import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.usecases.models.AddressDetailInfo

class GetAddressesUseCase(private val apartmentsApi: ApartmentsApi) {

    suspend operator fun invoke(isConfirmedOwner: Boolean? = null): List<AddressDetailInfo> =
        apartmentsApi.getAddresses(isConfirmedOwner)
}
