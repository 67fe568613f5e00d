/*
 * Lists the four one-off navigation and dialog events the address step emits, each a singleton
 * object with no payload.
 */
package me.brilalia.requests.create.address

import me.brilalia.base.Action

sealed class CreateRequestAddressAction : Action {
    object OpenCreateRequestPlaceScreen : CreateRequestAddressAction()
    object OpenAddApartmentAddressScreen : CreateRequestAddressAction()
    object ShowInformationDialog : CreateRequestAddressAction()
    object OpenCreateRequestOrganisationScreen : CreateRequestAddressAction()
}
