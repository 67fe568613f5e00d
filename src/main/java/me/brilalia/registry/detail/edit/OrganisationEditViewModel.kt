/*
 * Backs a screen that edits the organisation details tied to one apartment. On creation it loads
 * the organisation record and two dictionaries, the main-stream options and the phone types, and
 * maps each into its own field of the view state. Each input callback replaces organisationDetail
 * with a copy that changes one field, so edits only land once the record has loaded; while it is
 * still null, they are dropped. Saving sends the current detail to the edit use case and turns the
 * result into an action that either closes the screen or shows an error.
 */
package me.brilalia.registry.detail.edit

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.registry.detail.edit.models.MainStream
import me.brilalia.registry.detail.edit.models.OrganisationDetail
import me.brilalia.registry.detail.edit.models.OrganisationPhone
import me.brilalia.registry.detail.edit.models.PhoneType
import me.brilalia.registry.usecases.EditOrganisationUseCase
import me.brilalia.registry.usecases.GetOrganisationDetailFromApartmentUseCase
import me.brilalia.usecases.GetDictionariesUseCase

internal class OrganisationEditViewModel(
    apartmentId: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val getOrganisationDetailFromApartmentUseCase: GetOrganisationDetailFromApartmentUseCase,
    private val editOrganisationUseCase: EditOrganisationUseCase,
    private val getDictionariesUseCase: GetDictionariesUseCase
) : BaseViewModel<OrganisationEditViewState, OrganisationEditAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = OrganisationEditViewState()
) {

    /**
     * All three loads start on construction. Each writes a different state field
     * (organisationDetail, mainStream, phoneType), so none replaces the data of another.
     */
    init {
        getOrganisationDetailedInfo(apartmentId)
        getMainStream()
        getPhoneType()
    }

    /**
     * Keeps the base class handling and also copies the flag into the view state, so the screen
     * can render progress from state alone.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    /**
     * Saves whatever the state holds at click time. If the record never loaded, nothing is sent
     * and no action is emitted.
     */
    fun onSaveClicked() {
        launchSafe {
            val organisationDetail = viewState.value?.organisationDetail ?: return@launchSafe

            val response = editOrganisationUseCase.invoke(organisationDetail)

            // Only the response's isSuccessful flag decides the outcome. Any failure gets the same
            // generic error action, and the screen stays open.
            if (response.isSuccessful)
                sendAction(OrganisationEditAction.CloseEditScreen)
            else
                sendAction(OrganisationEditAction.ShowErrorMessage)
        }
    }

    fun onSupervisorChanged(text: String) {
        setState {
            copy(
                organisationDetail = organisationDetail?.copy(
                    supervisor = text
                )
            )
        }
    }

    fun onRepresentativeChanged(text: String) {
        setState {
            copy(
                organisationDetail = organisationDetail?.copy(
                    representative = text
                )
            )
        }
    }

    fun onMainStreamChanged(mainStream: MainStream) {
        setState {
            copy(
                organisationDetail = organisationDetail?.copy(
                    mainStream = mainStream
                )
            )
        }
    }

    fun onActualAddressChanged(text: String) {
        setState {
            copy(
                organisationDetail = organisationDetail?.copy(
                    actualAddress = text
                )
            )
        }
    }

    /**
     * Empty text counts as 0, so "" gives 0 and "12" gives 12. Text that is not a whole number
     * keeps the count as it was.
     */
    fun onNumberOfBranchesChanged(text: String) {
        setState {
            copy(
                organisationDetail = organisationDetail?.copy(
                    numberOfBranches = text.ifEmpty { "0" }.toIntOrNull() ?: organisationDetail.numberOfBranches
                )
            )
        }
    }

    /**
     * The same text goes into both companyExperience and companyExperienceStartedAt, so the two
     * fields always match after an edit here.
     */
    fun onCompanyExperienceChanged(text: String) {
        setState {
            copy(
                organisationDetail = organisationDetail?.copy(
                    companyExperience = text,
                    companyExperienceStartedAt = text
                )
            )
        }
    }

    /**
     * Follows the same parsing rule as the branch count. Because toIntOrNull accepts a sign, "-3"
     * is stored as -3, while "3.5" leaves the old value.
     */
    fun onNumberOfEmployeesChanged(text: String) {
        setState {
            copy(
                organisationDetail = organisationDetail?.copy(
                    numberOfEmployees = text.ifEmpty { "0" }.toIntOrNull() ?: organisationDetail.numberOfEmployees
                )
            )
        }
    }

    /**
     * position must be a valid index into the current phones list. The list is copied before the
     * removal, so the previous state's list is left untouched. If phones is null, it stays null.
     */
    fun onPhoneDeleteClicked(position: Int) {
        setState {
            val newPhones = organisationDetail?.phones?.toMutableList()
            newPhones?.removeAt(position)
            copy(
                organisationDetail = organisationDetail?.copy(
                    phones = newPhones
                )
            )
        }
    }

    /**
     * Replaces the element at position with a copy that has the new type, keeping its number.
     * Copying the list first means the state gets a new list instance rather than a mutated one.
     */
    fun onPhoneTypeChanged(position: Int, phoneType: PhoneType) {
        setState {
            val newPhones = organisationDetail?.phones?.toMutableList()
            newPhones?.set(position, newPhones[position].copy(type = phoneType))

            copy(
                organisationDetail = organisationDetail?.copy(
                    phones = newPhones
                )
            )
        }
    }

    /**
     * Same copy-and-replace pattern as the type change, but only the number is altered. position
     * must exist in phones.
     */
    fun onPhoneNumberChanged(position: Int, text: String) {
        setState {
            val newPhones = organisationDetail?.phones?.toMutableList()
            newPhones?.set(position, newPhones[position].copy(number = text))
            copy(
                organisationDetail = organisationDetail?.copy(
                    phones = newPhones
                )
            )
        }
    }

    /**
     * A null phones list is treated as empty, so the first click yields a one-item list with a
     * default OrganisationPhone. The list still lands only if organisationDetail is non-null.
     */
    fun addPhoneClicked() {
        setState {
            val newPhones = organisationDetail?.phones?.toMutableList() ?: mutableListOf()
            newPhones.add(OrganisationPhone())
            copy(
                organisationDetail = organisationDetail?.copy(
                    phones = newPhones
                )
            )
        }
    }

    fun onEmailChanged(text: String) {
        setState {
            copy(
                organisationDetail = organisationDetail?.copy(
                    email = text
                )
            )
        }
    }

    fun onWebSiteChanged(text: String) {
        setState {
            copy(
                organisationDetail = organisationDetail?.copy(
                    webSite = text
                )
            )
        }
    }

    /**
     * Maps the use-case result into the editable OrganisationDetail, storing the apartment id so
     * that saving can refer back to it.
     */
    private fun getOrganisationDetailedInfo(id: String) {
        launchSafe {
            val organisation =
                getOrganisationDetailFromApartmentUseCase.invoke(id)

            // The stored main stream's type becomes the MainStream id, which lets it be matched
            // against the dictionary entries loaded in getMainStream. Both parts are null when the
            // record has no main stream.
            val mainStream = MainStream(
                id = organisation.mainStream?.type,
                name = organisation.mainStream?.name
            )

            // Each API phone becomes an OrganisationPhone whose PhoneType carries the API typeId
            // and type text, and whose number is copied as is.
            val organisationPhone = organisation.phone.map {
                OrganisationPhone(
                    type = PhoneType(
                        id = it.typeId,
                        title = it.type
                    ),
                    number = it.number
                )
            }

            val organisationDetail = OrganisationDetail(
                apartmentId = id,
                name = organisation.name,
                supervisor = organisation.director,
                representative = organisation.representative,
                mainStream = mainStream,
                actualAddress = organisation.actualAddress,
                numberOfBranches = organisation.numberOfBranches,
                companyExperience = organisation.companyExperience,
                companyExperienceStartedAt = organisation.companyExperienceStartedAt,
                numberOfEmployees = organisation.numberOfEmployees,
                phones = organisationPhone,
                email = organisation.email,
                webSite = organisation.webSiteUrl
            )

            setState {
                copy(
                    organisationDetail = organisationDetail
                )
            }
        }
    }

    private fun getMainStream() {
        launchSafe {
            // Loads the dictionary named "SSKMainStream" with a null second argument. Entries with
            // a null name get an empty string, so every option has a non-null label.
            val dictionaries = getDictionariesUseCase.invoke("SSKMainStream", null)

            val mainStreamList = dictionaries.data.map {
                MainStream(
                    id = it.id,
                    name = it.name ?: ""
                )
            }

            setState {
                copy(
                    mainStream = mainStreamList
                )
            }
        }
    }

    private fun getPhoneType() {
        launchSafe {
            // Uses the same mapping as the main-stream list but reads the "TypePhoneNumber"
            // dictionary. The results fill phoneType, the choices offered for each phone row.
            val dictionaries = getDictionariesUseCase.invoke("TypePhoneNumber", null)

            val phoneTypeList = dictionaries.data.map {
                PhoneType(
                    id = it.id,
                    title = it.name ?: ""
                )
            }

            setState {
                copy(
                    phoneType = phoneTypeList
                )
            }
        }
    }
}
