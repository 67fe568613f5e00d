/*
 * One-off navigation and dialog events for the add-address screen, each a singleton carrying no
 * data.
 */
package me.brilalia.erc.add.address

import me.brilalia.base.Action

sealed class AddErcAddressAction : Action {
    object OpenAddErcEmailScreen : AddErcAddressAction()
    object OpenAddApartmentAddressScreen : AddErcAddressAction()
    object ShowInformationDialog : AddErcAddressAction()
    object ShowRefusedInformationDialog : AddErcAddressAction()
}
