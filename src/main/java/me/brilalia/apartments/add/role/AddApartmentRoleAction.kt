/*
 * Sealed set of one-shot commands that the role view model sends for the fragment to carry out.
 */
package me.brilalia.apartments.add.role

import me.brilalia.base.Action

sealed class AddApartmentRoleAction : Action {

    object ShowAskingDialog : AddApartmentRoleAction()
    class OpenDocumentScreen(val apartmentId: String, val apartmentRole: String) :
        AddApartmentRoleAction()
}
