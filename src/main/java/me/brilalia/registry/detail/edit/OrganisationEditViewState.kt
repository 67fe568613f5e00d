/*
 * Immutable state for the organisation edit screen: a loading flag, a detail that is null by
 * default, and lists of MainStream and PhoneType options, the types SingleSelectionAdapter can
 * label.
 */
package me.brilalia.registry.detail.edit

import me.brilalia.base.ViewState
import me.brilalia.registry.detail.edit.models.MainStream
import me.brilalia.registry.detail.edit.models.OrganisationDetail
import me.brilalia.registry.detail.edit.models.PhoneType

data class OrganisationEditViewState(
    val isLoading: Boolean = false,
    val organisationDetail: OrganisationDetail? = null,
    val mainStream: List<MainStream> = emptyList(),
    val phoneType : List<PhoneType> = emptyList()
): ViewState
