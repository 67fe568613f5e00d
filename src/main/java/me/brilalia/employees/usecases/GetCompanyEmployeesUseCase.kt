/*
 * Passes the apartment id to the employee list endpoint and returns the decoded list.
 */
package me.brilalia.employees.usecases

import me.brilalia.employees.api.OrganisationsApi

class GetCompanyEmployeesUseCase(
    private val api: OrganisationsApi
) {
    suspend operator fun invoke(apartmentId: String) =
        api.getCompanyEmployees(apartmentId)
}
