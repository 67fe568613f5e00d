/*
 * Lists the user events the apartments list view emits for its handler, either reload requests,
 * dialogs or navigation to other screens.
 */
package me.brilalia.apartments.list

import me.brilalia.base.Action

/**
 * Действие, которое генерирует View.
 */
sealed class ApartmentsAction : Action {

    /**
     * The objects are signals with no data, while the classes carry the values the opened screen
     * needs.
     */
    object UpdateAddresses : ApartmentsAction()
    object UpdateApartments : ApartmentsAction()

    object ShowInformationDialog : ApartmentsAction()
    object OpenAddApartmentCityScreen : ApartmentsAction()
    object ShowIinInformationDialog : ApartmentsAction()
    class OpenAddObjectScreen(val houseExtraId: Int) : ApartmentsAction()
    class OpenApartmentScreen(val name: String, val apartmentId: String, val role: String) : ApartmentsAction()
    object OpenMembershipScreen : ApartmentsAction()

}
