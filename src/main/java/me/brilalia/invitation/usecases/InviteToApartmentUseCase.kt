/*
 * Sends an apartment invitation for a phone number and role through the apartments API, dropping
 * the number's first character before building the request.
 */
package me.brilalia.invitation.usecases

import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.api.models.InviteToApartmentRequest

class InviteToApartmentUseCase(private val api: ApartmentsApi) {
    suspend operator fun invoke(phoneNumber: String, apartmentId: String, role: String) {
        // phoneNumber must not be empty, because substring(1) on an empty string throws
        // StringIndexOutOfBoundsException.
        api.inviteToApartment(
            InviteToApartmentRequest(
                apartmentId,
                phoneNumber.substring(1), // drop the leading character
                role
            )
        )
    }
}
