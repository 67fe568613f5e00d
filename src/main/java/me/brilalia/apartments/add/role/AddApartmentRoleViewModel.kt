/*
 * Runs the apartment-role choice screen: it logs analytics when opened, on each role click and on
 * close, and turns the clicked index into a role string. Confidants are sent to the document
 * screen through an action. Other roles are sent through the use case, the add-apartment flow is
 * marked finished, and then the asking dialog is requested. Loading changes from the base class
 * are copied into the view state.
 */
package me.brilalia.apartments.add.role

import me.brilalia.analytics.Analytics
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.SaveAddApartmentFinished
import me.brilalia.usecases.SendApartmentRoleUseCase

class AddApartmentRoleViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val sendApartmentRoleUseCase: SendApartmentRoleUseCase,
    private val saveAddApartmentFinished: SaveAddApartmentFinished
) : BaseViewModel<AddApartmentRoleViewState, AddApartmentRoleAction>(
    baseViewModelDependency,
    initialState = AddApartmentRoleViewState(isLoading = false)
) {
    /**
     * The index order is fixed: 0 is citizen, 1 is owner and 2 is confidant. An index outside 0..2
     * throws IndexOutOfBoundsException at the first lookup.
     */
    private val apartmentRoles = listOf("citizen", "owner", "confidant")

    init {
        analytics.logEvent("add_apartment_role_opened")
    }

    /**
     * Keeps the base handling and mirrors the flag into the state the view observes.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)

        setState { copy(isLoading = isLoading) }
    }

    fun onRoleButtonClicked(apartmentId: String, apartmentRole: Int, openedFrom: OpenFrom) {
        launchSafe {

            // For example, index 1 maps to "owner" and logs the owner click event.
            when (apartmentRoles[apartmentRole]) {
                "citizen" -> analytics.logEvent("add_apartment_role_clicked_resident")
                "owner" -> analytics.logEvent("add_apartment_role_clicked_owner")
                "confidant" -> analytics.logEvent("add_apartment_role_clicked_confidant")
            }

            // Confidants go on to the document screen instead of sending the role right away
            if (apartmentRoles[apartmentRole] == "confidant") {
                sendAction(
                    AddApartmentRoleAction.OpenDocumentScreen(
                        apartmentId = apartmentId,
                        apartmentRole = apartmentRoles[apartmentRole]
                    )
                )
            } else {
                // The role is sent first, so if sending throws, the flow is not marked finished
                // and no dialog is shown.
                sendApartmentRoleUseCase(
                    apartmentId = apartmentId,
                    apartmentRole = apartmentRoles[apartmentRole]
                )
                saveAddApartmentFinished(true)

                sendAction(AddApartmentRoleAction.ShowAskingDialog)
            }
        }
    }

    fun onCloseClicked() {
        analytics.logEvent("add_apartment_role_clicked_close")
    }
}
