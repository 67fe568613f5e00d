/*
 * Fetches organisation confirmation info for a house ID from the request API and returns it as is.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.usecases.models.OrganisationInfo

class CheckHasOrganisationUseCase constructor(
    private val api: RequestApi
) {
    suspend operator fun invoke(houseId: String) : OrganisationInfo
            = api.getOrganisationConfirm(houseId)
}
