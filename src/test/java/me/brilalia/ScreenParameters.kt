/*
 * Maps a view model's qualified class name to the array handed to Koin's parametersOf. Full paths
 * are matched first, for simple names that two packages share, such as the two
 * OrganisationEditViewModel classes, and for a few special cases; every other name is matched by
 * its simple name, and a name matched nowhere gets an empty array.
 */
package me.brilalia

import android.content.Context
import me.brilalia.join_ssk.usecases.models.JoinSskApplicationInfo
import me.brilalia.payment.PaymentType
import me.brilalia.payment.list.Category
import me.brilalia.requests.list.models.Texts
import me.brilalia.usecases.models.CodeInfo
import me.brilalia.usecases.models.PaymentInfo
import me.brilalia.usecases.models.UserInfo
import org.robolectric.RuntimeEnvironment

/**
 * The parameters each screen passes to its view model with parametersOf, by view model class.
 */
object ScreenParameters {
    /**
     * substringAfter drops the package root: me.brilalia.main.MainViewModel gives the key
     * main.MainViewModel; a name without that root is kept whole and falls through to byName.
     */
    fun of(viewModel: String): Array<Any?> = when (viewModel.substringAfter("me.brilalia.")) {
        "join_ssk.request.edit.OrganisationEditViewModel" -> arrayOf(
            JoinSskApplicationInfo("app-1", "Director", "123456789012", "Org", "Address", "123456789012", "+77010000000", "Full Name", "org-1")
        )
        "registry.detail.edit.OrganisationEditViewModel" -> arrayOf("org-1")
        "main.MainViewModel" -> arrayOf(null)
        "bottomsheet.BottomSheetViewModel" -> arrayOf(emptyList<Any>())
        else -> byName(viewModel.substringAfterLast('.'))
    }

    /**
     * Receives only the text after the last dot, so a.b.VoteViewModel is matched as VoteViewModel
     * and gets arrayOf("id-1"); view models needing the same arguments share one branch.
     */
    private fun byName(viewModel: String): Array<Any?> = when (viewModel) {
        "MenuViewModel" -> arrayOf(RuntimeEnvironment.getApplication() as Context)
        "EnterSmsViewModel" -> arrayOf(CodeInfo(registered = false, hasHouse = false, hasIin = false))
        "ProfileEditViewModel" -> arrayOf(UserInfo())
        "PaymentListViewModel" -> arrayOf(Category.OTHER)
        "PaymentBillViewModel" -> arrayOf(PaymentInfo())
        "PaymentWebViewViewModel" -> arrayOf(PaymentType.HOUSE_SERVICE)
        "HouseCardPaymentViewModel", "AddApartmentTypeViewModel", "AddCompanyViewModel" -> arrayOf(1)
        "AddApartmentPlacementViewModel" -> arrayOf(1, "house-1")
        "QrResultViewModel" -> arrayOf(1, "key")
        "CommentBottomSheetViewModel" -> arrayOf("post-1", null)
        "RequestsViewModel" -> arrayOf(Texts("Все", "Последние", "Сегодня", "Вчера", "За неделю", "За месяц"))
        "RequestsFilterViewModel" -> arrayOf(emptyList<Any>(), emptyMap<String, Int>(), "Все", "Последние")
        "DashboardViewModel", "VoteDetailViewModel", "VoteViewModel", "QrCertificationViewModel", "FeedDetailViewModel",
        "ActionBottomSheetViewModel", "CommentsViewModel", "ListOfEmployeesViewModel", "MeetingViewModel",
        "OfflineMeetingViewModel", "RequestChatViewModel", "AddRoleViewModel" -> arrayOf("id-1")
        else -> emptyArray()
    }
}
