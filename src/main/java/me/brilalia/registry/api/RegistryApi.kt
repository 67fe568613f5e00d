/*
 * Declares the Retrofit endpoints for an organisation registry: a paged, filterable organisation
 * list, detail lookups by organisation or apartment, related lookups keyed by OrganisationId, a
 * multipart edit, and paged dictionary lookups. Every call is a suspend function and must be
 * invoked from a coroutine. All calls except the edit return the decoded body directly. The edit
 * returns a Response, so the caller checks the status itself.
 */
package me.brilalia.registry.api

import me.brilalia.registry.usecases.models.OrganisationAccountantInfo
import me.brilalia.registry.usecases.models.OrganisationAffilatesInfo
import me.brilalia.registry.usecases.models.OrganisationDetailedInfo
import me.brilalia.registry.usecases.models.OrganisationLicenseInfo
import me.brilalia.registry.usecases.models.OrganisationPurchasesInfo
import me.brilalia.registry.usecases.models.OrganisationSameAddressInfo
import me.brilalia.registry.usecases.models.OrganisationSamrukPurchasesInfo
import me.brilalia.registry.usecases.models.OrganisationTaxesInfo
import me.brilalia.registry.usecases.models.RegistryListInfo
import me.brilalia.usecases.models.DictionariesInfo

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface RegistryApi {

    /**
     * Retrofit leaves null arguments out of the query. Each list argument repeats its parameter
     * once per element, so cato = [a, b] sends Cato=a&Cato=b. Calling with no arguments requests
     * the unfiltered list with the server's paging.
     */
    @GET("api/v1/organisations/list")
    suspend fun getOrganisations(
        @Query("Cato") cato: List<String>? = null,
        @Query("Oked") oked: List<String>? = null,
        @Query("Page") page: Int? = null,
        @Query("PageLimit") pageLimit: Int? = null,
        @Query("isMemberSSK") isMember: Boolean? = null,
    ): List<RegistryListInfo>

    /**
     * Returns one detail model for a single OrganisationId, even though the path says list.
     */
    @GET("api/v1/organisations/detailedList")
    suspend fun getOrganisationsDetail(
        @Query("OrganisationId") organisationId: String,
    ): OrganisationDetailedInfo

    /**
     * Yields the same detail model as getOrganisationsDetail, but looks it up by ApartmentId
     * instead of by organisation.
     */
    @GET("api/v1/organisations/detailedListByApartment")
    suspend fun getOrganisationsDetailsFromApartment(
        @Query("ApartmentId") apartmentId: String,
    ): OrganisationDetailedInfo

    @GET("api/v1/organisations/getZakupSK")
    suspend fun getOrganisationsSamrukPurchase(
        @Query("OrganisationId") organisationId: String,
    ): OrganisationSamrukPurchasesInfo

    @GET("api/v1/organisations/getGosZakup")
    suspend fun getOrganisationsPurchase(
        @Query("OrganisationId") organisationId: String,
    ): OrganisationPurchasesInfo

    @GET("api/v1/organisations/getTaxes")
    suspend fun getOrganisationsTaxes(
        @Query("OrganisationId") organisationId: String,
    ): OrganisationTaxesInfo

    @GET("api/v1/organisations/getLicenseByOrganization")
    suspend fun getOrganisationsLicense(
        @Query("OrganisationId") organisationId: String,
    ): OrganisationLicenseInfo

    /**
     * This lookup and the next two return lists, so an organisation may have several entries or
     * none.
     */
    @GET("api/v1/organisations/sskAffilates")
    suspend fun getOrganisationsAffilates(
        @Query("OrganisationId") organisationId: String,
    ): List<OrganisationAffilatesInfo>

    @GET("api/v1/organisations/sskSameAddress")
    suspend fun getOrganisationsSameAddress(
        @Query("OrganisationId") organisationId: String,
    ): List<OrganisationSameAddressInfo>

    @GET("api/v1/organisations/sskAccountantofOrganisation")
    suspend fun getOrganisationsAccountant(
        @Query("OrganisationId") organisationId: String,
    ): List<OrganisationAccountantInfo>

    /**
     * Parts are sent exactly as given, so the caller builds every field and file part. With
     * Response<Unit> the body is not decoded, and a non-success status does not throw; it must be
     * checked on the result.
     */
    @Multipart
    @POST("api/v1/organisations/editOrganisation")
    suspend fun editOrganisation(
        @Part body: List<MultipartBody.Part>,
    ): Response<Unit>

    /**
     * Page defaults to 1, but pageLimit has no default and must always be passed; code selects
     * which dictionary is returned.
     */
    @GET("api/v1/dictionaries")
    suspend fun getFilter(
        @Query("Code") code: String,
        @Query("Page") page: Int = 1,
        @Query("PageLimit") pageLimit: Int,
    ): DictionariesInfo

}
