/*
 * Holds one organisation record that Gson fills from JSON, where each property reads the key in
 * its @SerializedName, so several keys differ from the Kotlin names: "site" fills webSiteUrl,
 * "head" fills director, "krp" fills enterpriseSize and "sskMainStream" fills mainStream. It
 * implements java.io.Serializable, so Java serialization writes the nested phone list and
 * mainStream too, and fails unless their element types are serializable as well.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the JSON keys with no default here lack a fallback (id, name, address, phone,
 * declaredDormant, liquidated), so there is no no-argument constructor and Gson allocates
 * instances without running this one. The = null defaults therefore never apply on parsing: any
 * absent key leaves a reference field null and the Boolean primitives false. Being a data class,
 * equals and hashCode compare every property, the phone list element by element.
 */
data class OrganisationDetailedInfo(@SerializedName("id") val id: String,
                                    @SerializedName("identityNumber") val identityNumber: String? = null,
                                    @SerializedName("name") val name: String,
                                    @SerializedName("fullName") val fullName: String? = null,
                                    @SerializedName("status") val status: String? = null,
                                    @SerializedName("site") val webSiteUrl: String? = null,
                                    @SerializedName("address") val address: String,
                                    @SerializedName("phone") val phone: List<OrganisationPhoneInfo>,
                                    @SerializedName("cato") val cato: String? = null,
                                    @SerializedName("oked") val oked: String? = null,
                                    @SerializedName("head") val director: String? = null,
                                    @SerializedName("email") val email: String? = null,
                                    @SerializedName("registrationDate") val registrationDate: String? = null,
                                    @SerializedName("representative") val representative: String? = null,
                                    @SerializedName("sskMainStream") val mainStream: OrganisationMainStreamInfo? = null,
                                    @SerializedName("actualAddress") val actualAddress: String? = null,
                                    @SerializedName("numOfBranches") val numberOfBranches: Int? = null,
                                    @SerializedName("companyExperience") val companyExperience: String? = null,
                                    @SerializedName("companyExperienceStartedAt") val companyExperienceStartedAt: String? = null,
                                    @SerializedName("krp") val enterpriseSize: String? = null,
                                    @SerializedName("numOfEmployees") val numberOfEmployees: Int? = null,
                                    @SerializedName("declaredDormant") val declaredDormant: Boolean,
                                    @SerializedName("liquidated") val liquidated: Boolean,
                                    @SerializedName("isMemberSSK") val isMember: Boolean? = null,
                                    @SerializedName("volOfProdbyType") val volumeOfProductionByType: String? = null,
                                    @SerializedName("gzUnscrupulousParticipant") val isUnscrupulousGosZakupParticipant: Boolean? = null,
                                    @SerializedName("skUnscrupulousParticipant") val isUnscrupulousSamrukKazynaParticipant: Boolean? = null
) : Serializable
