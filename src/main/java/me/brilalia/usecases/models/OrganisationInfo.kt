/*
 * Carries one Gson-mapped organisation flag, which defaults to false.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName

data class OrganisationInfo (
    @SerializedName("hasMC")
    val hasMC: Boolean = false)
