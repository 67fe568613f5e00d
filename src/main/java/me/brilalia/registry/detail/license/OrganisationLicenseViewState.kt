/*
 * Immutable screen state: a loading flag and the license, which stays null until loaded.
 */
package me.brilalia.registry.detail.license

import me.brilalia.base.ViewState
import me.brilalia.registry.usecases.models.OrganisationLicenseInfo

data class OrganisationLicenseViewState(
    val isLoading: Boolean = false,
    val license: OrganisationLicenseInfo? = null
) : ViewState
