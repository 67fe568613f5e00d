/*
 * Defines the closed set of navigation and dialog commands the menu can emit as Action values.
 * Commands without arguments are singletons, while commands carrying data are classes holding what
 * the target screen or dialog needs. Because the class is sealed, a when over it can be
 * exhaustive.
 */
package me.brilalia.menu

import me.brilalia.base.Action
import me.brilalia.payment.list.Category
import me.brilalia.usecases.models.ErcAccountInfo
import me.brilalia.usecases.models.PaymentInfo

sealed class MenuAction : Action {
    object OpenHouseCardScreen : MenuAction()
    object ShowErcDialog : MenuAction()
    object OpenErcScreen : MenuAction()
    object OpenTastamatesScreen : MenuAction()
    object OpenVotingProgressScreen : MenuAction()
    object OpenVoteListScreen : MenuAction()
    object OpenZoomMeetingList : MenuAction()
    object OpenRegistryScreen : MenuAction()
    object OpenApartmentsScreen : MenuAction()
    object OpenCalendarScreen : MenuAction()
    object OpenJoinSskScreen : MenuAction()
    object OpenElectricityScreen : MenuAction()
    object OpenAboutSskScreen : MenuAction()
    class OpenPaymentScreen(val paymentListCategory: Category) : MenuAction()
    class OpenBrowser(val url: String) : MenuAction()
    class OpenErcReceiptsScreen(val ercAccountList: List<ErcAccountInfo>) : MenuAction()
    class ShowIinInformationDialog(val targetCode: String) : MenuAction()
    /**
     * Holds everything the bills screen needs: the payment info plus the city code, supplier id
     * and display name.
     */
    class OpenBillsScreen(
        val paymentInfo: PaymentInfo,
        val cityCode: String,
        val supplierId: String,
        val name: String
    ) : MenuAction()
}
