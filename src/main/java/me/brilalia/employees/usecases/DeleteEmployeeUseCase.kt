/*
 * Packs the three arguments into one request and sends it to the delete endpoint. It returns the
 * raw Retrofit response for the caller to check.
 */
package me.brilalia.employees.usecases

import me.brilalia.employees.api.OrganisationsApi
import me.brilalia.employees.api.models.DeleteEmployeeRequest

class DeleteEmployeeUseCase(
    private val api: OrganisationsApi
) {
    suspend operator fun invoke(userId: String, apartmentId: String, comment: String) =
        api.deleteEmployee(DeleteEmployeeRequest(userId, apartmentId, comment))
}
