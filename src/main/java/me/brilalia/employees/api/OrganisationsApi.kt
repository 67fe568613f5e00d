/*
 * Retrofit endpoints that list an apartment's employees, decoded straight into EmployeeInfo, and
 * delete one of them.
 */
package me.brilalia.employees.api

import me.brilalia.employees.api.models.DeleteEmployeeRequest
import me.brilalia.employees.usecases.models.EmployeeInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Query

interface OrganisationsApi {

    @GET("api/v1/organisations/usersInCompany")
    suspend fun getCompanyEmployees(
        @Query("ApartmentId") apartmentId: String
    ): List<EmployeeInfo>

    @HTTP(method = "DELETE", path = "api/v1/organisations/deleteStaff", hasBody = true)
    suspend fun deleteEmployee(
        @Body body: DeleteEmployeeRequest
    ): Response<Unit>

}
