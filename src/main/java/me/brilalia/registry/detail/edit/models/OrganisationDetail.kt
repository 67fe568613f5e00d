/*
 * Holds an organisation's detail record: only apartmentId and name are required, and every other
 * field defaults to null.
 */
package me.brilalia.registry.detail.edit.models

/**
 * Phones nest OrganisationPhone values and mainStream nests a MainStream, and both may be null.
 */
data class OrganisationDetail(



    /*
    * 	Базовая информация
    *
    * */

    val apartmentId: String,
    val name: String,
    val supervisor: String? = null,
    val representative: String? = null,
    val mainStream: MainStream? = null,
    val actualAddress: String? = null,
    val numberOfBranches: Int? = null,
    val companyExperience: String? = null,
    val companyExperienceStartedAt: String? = null,
    val numberOfEmployees: Int? = null,
    val phones: List<OrganisationPhone>? = null,
    val email: String? = null,
    val webSite: String? = null
)
