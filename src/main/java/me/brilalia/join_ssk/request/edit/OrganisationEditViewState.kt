/*
 * Edit screen state holding a loading flag, the organisation detail being edited, and lists of
 * main streams and phone types; by default the detail is null and both lists are empty.
 */
package me.brilalia.join_ssk.request.edit

import me.brilalia.base.ViewState
import me.brilalia.join_ssk.request.edit.models.OrganisationDetail
import me.brilalia.registry.detail.edit.models.MainStream
import me.brilalia.registry.detail.edit.models.PhoneType

data class OrganisationEditViewState(
    val isLoading: Boolean = false,
    val organisationDetail: OrganisationDetail? = null,
    val mainStream: List<MainStream> = emptyList(),
    val phoneType: List<PhoneType> = emptyList()
) : ViewState
