/*
 * Fetches invitations from the apartments API and returns the list exactly as the API gives it.
 */
package me.brilalia.invitation.usecases

import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.invitation.usecases.models.InvitationInfo

class GetInvitationsUseCase(private val api: ApartmentsApi) {
    suspend operator fun invoke(): List<InvitationInfo> = api.getInvitations()
}
