/*
 * Defines a closed set of navigation actions, each naming a screen to open. The singleton objects
 * carry no data, while the classes carry the id, payment details or list their screen needs. Being
 * sealed, a when over them can be exhaustive.
 */
package me.brilalia.notifications

import me.brilalia.base.Action
import me.brilalia.usecases.models.DictionaryInfo
import me.brilalia.usecases.models.PaymentInfo

sealed class NotificationsAction : Action {
    object OpenRequestScreen : NotificationsAction()
    object OpenApartmentCityScreen : NotificationsAction()
    object OpenApartmentsScreen : NotificationsAction()
    object OpenVotingScreen : NotificationsAction()
    object OpenErcScreen : NotificationsAction()
    /**
     * All four values are non-null, so every one must be known before building this action.
     */
    class OpenBillsScreen(val paymentInfo: PaymentInfo, val cityCode: String, val supplierId: String, val name: String) : NotificationsAction()
    class OpenFeedDetailScreen(val id: String) : NotificationsAction()
    class OpenSskStatusScreen(val personTypes: List<DictionaryInfo>) : NotificationsAction()
    object  OpenMyCompaniesScreen : NotificationsAction()
    class OpenCommentsScreen(val id: String) : NotificationsAction()
}
