/*
 * Loads one organisation's details into view state, either by organisation id or by apartment id.
 * Each id goes to its own use case, run inside launchSafe. Both paths copy the use case result
 * into the state's organisationDetail.
 */
package me.brilalia.registry.detail.info

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.registry.usecases.GetOrganisationDetailFromApartmentUseCase
import me.brilalia.registry.usecases.GetOrganisationDetailUseCase

class OrganisationInfoViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getOrganisationDetailUseCase: GetOrganisationDetailUseCase,
    private val getOrganisationDetailFromApartmentUseCase: GetOrganisationDetailFromApartmentUseCase,
) : BaseViewModel<OrganisationInfoViewState, Action>(
    baseViewModelDependency,
    OrganisationInfoViewState()
) {

    fun onViewCreated(organisationId: String?, apartmentId: String?) {
        // Organisation id wins when both ids are given; with both null no request starts and
        // organisationDetail stays null.
        when {
            organisationId != null -> getDetail(organisationId)
            apartmentId != null -> getDetailFromApartment(apartmentId)
        }
    }

    private fun getDetail(id: String) {
        launchSafe {
            // The result is written with copy, so isLoading and any other state fields keep their
            // current values.
            getOrganisationDetailUseCase(id).also {
                setState { state ->
                    state.copy(organisationDetail = it)
                }
            }
        }
    }

    private fun getDetailFromApartment(id: String) {
        launchSafe {
            getOrganisationDetailFromApartmentUseCase(id).also {
                setState { state ->
                    state.copy(organisationDetail = it)
                }
            }
        }
    }
}
