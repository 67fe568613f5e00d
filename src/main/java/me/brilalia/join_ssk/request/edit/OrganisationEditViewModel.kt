/*
 * Holds an editable organisation record for a join application in view state, seeded from the
 * application info and then changed field by field as the user edits. Each handler swaps
 * organisationDetail for a copy through setState, so an edit lands only when a detail is already
 * in state. Two dictionary lookups, started at creation, fill the main-stream and phone-type
 * choice lists. Saving sends the current detail to the edit use case and turns the response into
 * either a sign-screen action or an error action.
 */
package me.brilalia.join_ssk.request.edit

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.join_ssk.request.edit.models.OrganisationDetail
import me.brilalia.join_ssk.usecases.EditOrganisationUseCase
import me.brilalia.join_ssk.usecases.models.JoinSskApplicationInfo
import me.brilalia.registry.detail.edit.models.MainStream
import me.brilalia.registry.detail.edit.models.OrganisationPhone
import me.brilalia.registry.detail.edit.models.PhoneType
import me.brilalia.usecases.GetDictionariesUseCase

class OrganisationEditViewModel(
    info: JoinSskApplicationInfo,
    baseViewModelDependency: BaseViewModelDependency,
    private val editOrganisationUseCase: EditOrganisationUseCase,
    private val getDictionariesUseCase: GetDictionariesUseCase
) : BaseViewModel<OrganisationEditViewState, OrganisationEditAction>(
    baseViewModelDependency,
    OrganisationEditViewState()
) {

    /**
     * Seeds the detail before the dictionary loads start; fields the application info does not
     * carry begin as null, and the main stream as an empty MainStream.
     */
    init {
        OrganisationDetail(
            info.organisationId,
            info.fullName,
            info.director,
            null,
            MainStream(),
            info.address,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        ).run {
            // this@run is the new OrganisationDetail receiver, not the view model.
            setState { copy(organisationDetail = this@run) }
        }
        getMainStream()
        getPhoneType()
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Copies the base loading flag into view state so the screen can react to it.
        setState { copy(isLoading = isLoading) }
    }

    fun onSaveClicked() {
        launchSafe {
            // With no detail in state, nothing is sent and no action follows.
            val organisationDetail = viewState.value?.organisationDetail ?: return@launchSafe
            val response = editOrganisationUseCase(organisationDetail)
            // Only the success flag picks the action; the response body is not read here.
            if (response.isSuccessful) {
                sendAction(OrganisationEditAction.OpenSignScreen)
            } else {
                sendAction(OrganisationEditAction.ShowErrorMessage)
            }
        }
    }

    fun onSupervisorChanged(text: String) {
        setState { copy(organisationDetail = this.organisationDetail?.copy(supervisor = text)) }
    }

    fun onRepresentativeChanged(text: String) {
        setState { copy(organisationDetail = this.organisationDetail?.copy(representative = text)) }
    }

    fun onMainStreamChanged(mainStream: MainStream) {
        setState { copy(organisationDetail = this.organisationDetail?.copy(mainStream = mainStream)) }
    }

    fun onActualAddressChanged(text: String) {
        setState { copy(organisationDetail = this.organisationDetail?.copy(actualAddress = text)) }
    }

    fun onNumberOfBranchesChanged(text: String) {
        // A cleared field is stored as 0; text that is not a whole number keeps the count as it was.
        val number = if (text.isEmpty()) "0" else text
        // toIntOrNull accepts a sign, so "-3" is stored as -3, while "1a" leaves the earlier count
        // in place.
        setState { copy(organisationDetail = this.organisationDetail?.copy(numberOfBranches = number.toIntOrNull() ?: this.organisationDetail.numberOfBranches)) }
    }

    fun onCompanyExperienceChanged(text: String) {
        // The same text goes into both companyExperience and companyExperienceStartedAt.
        setState { copy(organisationDetail = this.organisationDetail?.copy(companyExperience = text, companyExperienceStartedAt = text)) }
    }

    fun onNumberOfEmployeesChanged(text: String) {
        // As with branches, an empty field is stored as 0 and other text that is not a whole
        // number is not taken.
        val number = if (text.isEmpty()) "0" else text
        setState { copy(organisationDetail = this.organisationDetail?.copy(numberOfEmployees = number.toIntOrNull() ?: this.organisationDetail.numberOfEmployees)) }
    }

    fun onPhoneDeleteClicked(position: Int) {
        setState {
            val phones = this.organisationDetail?.phones?.toMutableList()
            // The position must be a valid index of the list; an out-of-range one makes removeAt
            // throw inside the state update.
            phones?.removeAt(position)
            copy(organisationDetail = this.organisationDetail?.copy(phones = phones))
        }
    }

    fun onPhoneTypeChanged(position: Int, phoneType: PhoneType) {
        setState {
            val phones = this.organisationDetail?.phones?.toMutableList()
            val phone = phones?.get(position)
            // A null entry at that slot is replaced by a new OrganisationPhone holding only the
            // type; with no phone list at all, the list stays null.
            phones?.set(position, phone?.copy(type = phoneType) ?: OrganisationPhone(type = phoneType))
            copy(organisationDetail = this.organisationDetail?.copy(phones = phones))
        }
    }

    fun onPhoneNumberChanged(position: Int, text: String) {
        setState {
            val phones = this.organisationDetail?.phones?.toMutableList()
            val phone = phones?.get(position)
            // Works like the type change: a null slot becomes a phone holding only the number.
            phones?.set(position, phone?.copy(number = text) ?: OrganisationPhone(number = text))
            copy(organisationDetail = this.organisationDetail?.copy(phones = phones))
        }
    }

    fun addPhoneClicked() {
        setState {
            // Unlike the edit handlers, adding starts a new list when none exists, though the
            // result is kept only when organisationDetail is non-null.
            val phones = (this.organisationDetail?.phones?.toMutableList()
                ?: mutableListOf())
            phones.add(OrganisationPhone())
            copy(organisationDetail = this.organisationDetail?.copy(phones = phones))
        }
    }

    fun onEmailChanged(text: String) {
        setState { copy(organisationDetail = this.organisationDetail?.copy(email = text)) }
    }

    fun onWebSiteChanged(text: String) {
        setState { copy(organisationDetail = this.organisationDetail?.copy(webSite = text)) }
    }


    private fun getMainStream() {
        launchSafe {
            // The key selects the main-stream dictionary; a missing name becomes an empty string
            // so each MainStream gets a name.
            val info = getDictionariesUseCase("SSKMainStream", null)
            setState {
                val mainStreams = info.data.map {
                    MainStream(
                        id = it.id,
                        name = it.name.orEmpty()
                    )
                }
                copy(mainStream = mainStreams)
            }
        }
    }

    private fun getPhoneType() {
        launchSafe {
            // Same pattern for phone types, keeping entries in the order the dictionary returns
            // them.
            val info = getDictionariesUseCase("TypePhoneNumber", null)
            setState {
                val phoneTypes = info.data.map {
                    PhoneType(
                        title = it.name.orEmpty(),
                        id = it.id
                    )
                }
                copy(phoneType = phoneTypes)
            }
        }
    }
}
