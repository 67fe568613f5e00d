/*
 * Builds the main menu's state and turns taps on menu items, banners and notifications into
 * navigation actions. At startup it loads the menu categories and banners, rewriting their image
 * URLs against the current environment, and loads the user profile to register extra browser
 * destinations that carry the user's details. Each tap resolves a string code through the shared
 * categories map, logs a matching analytics event if one exists, and for certain codes first
 * checks that the user has an IIN. Browser codes exist in that map only after the profile load
 * finishes, so until then tapping them does nothing.
 */
package me.brilalia.menu

import android.content.Context
import android.net.Uri
import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.PhoneProvider
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.firebase.model.BillNotification
import me.brilalia.menu.MenuAction.*
import me.brilalia.payment.list.Category
import me.brilalia.usecases.CheckHasIinUseCase
import me.brilalia.usecases.GetBillUseCase
import me.brilalia.usecases.GetCategoriesUseCase
import me.brilalia.usecases.GetErcAccountListUseCase
import me.brilalia.usecases.GetUserProfileUseCase
import me.brilalia.usecases.models.BannerInfo
import me.brilalia.usecases.models.UserInfo

class MenuViewModel(
    context: Context,
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val environmentManager: EnvironmentManager,
    private val phoneProvider: PhoneProvider,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getErcAccountListUseCase: GetErcAccountListUseCase,
    private val checkHasIinUseCase: CheckHasIinUseCase,
    private val getBillUseCase: GetBillUseCase
) : BaseViewModel<MenuViewState, MenuAction>(baseViewModelDependency, MenuViewState()) {

    /**
     * Maps target codes to the action sent on tap; addCategories adds entries later, so lookups
     * before the profile arrives can miss.
     */
    private val categories: HashMap<String, MenuAction> = hashMapOf(
        "CurrentPolls" to OpenVoteListScreen,
        "MyPayments" to OpenPaymentScreen(paymentListCategory = Category.OTHER),
        "Payments_osi" to OpenPaymentScreen(paymentListCategory = Category.FOR_OSI),
        "Payments" to OpenPaymentScreen(paymentListCategory = Category.RESIDENT_OWNER),
        "Tastamat" to OpenTastamatesScreen,
        "Erc" to OpenErcScreen,
        "House_card" to OpenHouseCardScreen,
        "Voting_progress" to OpenVotingProgressScreen,
        "Zoom" to OpenZoomMeetingList,
        "Org_reestr" to OpenRegistryScreen,
        "EntranceSSK" to OpenApartmentsScreen,
        "eventСalendar" to OpenCalendarScreen,
        "EnteringSSK" to OpenJoinSskScreen,
        "electricity" to OpenElectricityScreen,
        "aboutSSK" to OpenAboutSskScreen
    )

    /**
     * Keyed by the same target codes; a code with no entry is simply not logged, and logging never
     * affects navigation.
     */
    private val analyticsEvents: HashMap<String, String> = hashMapOf(
        "CurrentPolls" to "menu_clicked_resident_owner_voting",
        "MyPayments" to "menu_clicked_osi_voting",
        "Payments_osi" to "menu_clicked_osi_payment",
        "Payments" to "menu_clicked_resident_owner_payment",
        "Tastamat" to "menu_clicked_resident_owner_tastamates",
        "Erc" to "menu_clicked_erc_online_epd",
        "House_card" to "menu_clicked_initiative_group_housecard",
        "Voting_osi" to "menu_clicked_osi_voting",
        "Meeting" to "menu_clicked_initiative_group_meeting",
        "For_initiative" to "menu_clicked_initiative_group_initiative",
        "Appeals" to "menu_clicked_erc_application",
        "Meeting_osi" to "menu_clicked_osi_meeting",
        "Document_templates" to "menu_clicked_initiative_group_doc_templates",
        "Base_knowledge" to "menu_clicked_initiative_group_knowledge_base",
        "Base_knowledge_osi" to "menu_clicked_osi_knowledge_base",
        "Create_osi" to "menu_clicked_initiative_group_create_osi",
        "Opening_account" to "menu_clicked_osi_open_bank_account",
        "Center_services_osi" to "menu_clicked_osi_centre_osi_services",
        "Connecting_payments" to "menu_clicked_osi_enable_payment",
        "Initiative_owner" to "menu_clicked_resident_owner_initiative",
        "Voting_progress" to "menu_clicked_voting_progress"
    )

    /**
     * Both loads start here, so the menu and the profile-based browser entries fill in
     * independently once their use cases return.
     */
    init {
        getCategories()
        getUser(context)
    }

    /**
     * Keeps the base class's loading handling and also mirrors the flag into the view state so the
     * screen can show it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated() {
        analytics.logEvent("menu_opened")
    }

    /**
     * Analytics is logged before any routing, so a code that ends up doing nothing is still
     * counted. A null code finds no event and no category and so does nothing.
     */
    fun onSubcategorySelected(targetCode: String?) {
        analyticsEvents[targetCode]?.let {
            analytics.logEvent(it)
        }

        // Receipts is not in the categories map; it needs an IIN check plus an ERC account lookup,
        // handled separately.
        if (targetCode == "Receipts") {
            onReceiptsClicked()
        } else {
            // The codes listed here must pass the IIN check before their screen opens. Any other
            // code, including browser ones, opens directly if mapped and is ignored otherwise.
            when (targetCode) {
                "CurrentPolls",
                "MyPayments",
                "Payments_osi",
                "Payments",
                "Erc",
                "House_card",
                "Voting_progress",
                "Zoom",
                "Org_reestr",
                "EntranceSSK",
                "eventСalendar",
                "EnteringSSK"
                -> {
                    checkIin(targetCode)
                }
                else -> {
                    categories[targetCode]?.run {
                        sendAction(this)
                    }
                }
            }
        }
    }

    /**
     * AppService banners point at an in-app screen and use the menu's code scheme. Other banners
     * open their link in a browser.
     */
    fun onBannerClicked(context: Context, banner: BannerInfo) {
        if (banner.bannerType == "AppService") {
            // The code is the text before the first '#'; for example "Zoom#123" gives "Zoom",
            // which opens the meeting list without an IIN check.
            val parts = banner.link?.split("#")
            // "Feed" banners have no screen to open
            if (parts?.get(0).orEmpty() != "Feed") {
                val action = parts
                    ?.let {
                        categories[it[0]]
                    }
                // An unknown code, or a null link, falls back to the ERC screen rather than doing
                // nothing.
                sendAction(action ?: OpenErcScreen)
            }
        } else {
            // The version is appended with '&', so the banner link is expected to already contain
            // a query string.
            val link =
                banner.link + "&App=Android&App_Version=" + context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                ).versionName
            sendAction(OpenBrowser(link))
        }
    }

    /**
     * Unlike menu taps, every push code goes through the IIN check, whether or not it is in the
     * gated list.
     */
    fun onPushOpened(targetCode: String) {
        checkIin(targetCode)
    }

    /**
     * Missing notification fields are passed on as empty strings; the bills request itself runs
     * inside launchSafe.
     */
    fun onPaymentNotificationOpened(billNotification: BillNotification) {
        launchSafe {
            val bills = getBillUseCase(billNotification.objectId ?: "")
            sendAction(
                OpenBillsScreen(
                    bills,
                    billNotification.cityCode ?: "",
                    billNotification.supplierId ?: "",
                    billNotification.name ?: ""
                )
            )
        }
    }

    /**
     * With an IIN, a mapped code opens its action and an unmapped one is silently dropped. Without
     * an IIN, the dialog receives the code that was requested.
     */
    private fun checkIin(targetCode: String) {
        if (checkHasIinUseCase()) {
            categories[targetCode]?.run {
                sendAction(this)
            }
        } else {
            sendAction(ShowIinInformationDialog(targetCode))
        }
    }

    /**
     * Runs once from init. The local value shadows the categories field; the field is left
     * untouched.
     */
    private fun getCategories() {
        launchSafe {
            val categories = getCategoriesUseCase()

            // Icon URLs arrive relative, and the environment base is prefixed to them. For
            // example, base B and url "/i.png" become "B/i.png". Null icons and null item lists
            // stay null.
            val menu = categories.menu.map { category ->
                category.copy(
                    icon = category.icon?.run {
                        category.icon.copy(url = environmentManager.getEnvironment() + category.icon.url)
                    },
                    items = category.items?.map { subcategory ->
                        subcategory.copy(
                            icon = subcategory.icon?.run {
                                subcategory.icon.copy(url = environmentManager.getEnvironment() + subcategory.icon.url)
                            }
                        )
                    }
                )
            }

            // Banner images get the same prefix, but banner links are left as they are.
            val bannerList = categories.banner.map { banner ->
                banner.copy(image = environmentManager.getEnvironment() + banner.image)
            }
            // Menu and banners are published in one state update, so the screen never shows one
            // without the other.
            setState {
                copy(
                    categories = menu,
                    bannerList = bannerList
                )
            }
        }
    }

    /**
     * Only the profile fetch runs asynchronously; registering browser entries depends on it
     * succeeding.
     */
    private fun getUser(context: Context) {
        launchSafe {
            val user = getUserProfileUseCase()
            addCategories(user, context)
        }
    }

    // Browser links carry the user's profile and app version as query parameters
    private fun addCategories(userInfo: UserInfo, context: Context) {
        // Null values become empty strings, and each value is encoded for the query; '@' and '+'
        // stay as they are.
        val params =
            "?Email=${encodeParam(userInfo.email)}" +
                    "&Name=${encodeParam(userInfo.firstName)}" +
                    "&Surname=${encodeParam(userInfo.lastName)}" +
                    "&Secondname=${encodeParam(userInfo.patronymic)}" +
                    "&Phone=${encodeParam(phoneProvider.phoneNumber)}" +
                    "&App=Android" +
                    "&App_Version=" + encodeParam(context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionName)

        // Every browser destination shares the same params suffix, so each one receives the same
        // user details.
        categories["Voting_osi"] = OpenBrowser("https://portal.example/app/vote$params")
        categories["Meeting"] = OpenBrowser("https://portal.example/app/meeting_ig$params")
        categories["For_initiative"] = OpenBrowser("https://portal.example/App/initiative$params")
        categories["Appeals"] = OpenBrowser("https://portal.example/app/erc_in$params")
        categories["Meeting_osi"] = OpenBrowser("https://portal.example/app/meeting$params")
        categories["Document_templates"] = OpenBrowser("https://library.example/portal/template$params")
        categories["Base_knowledge"] = OpenBrowser("https://library.example/portal/base$params")
        categories["Base_knowledge_osi"] = OpenBrowser("https://library.example/portal/base$params")
        categories["Create_osi"] = OpenBrowser("https://portal.example/app/osi$params")
        categories["Opening_account"] = OpenBrowser("https://portal.example/app/bank_account$params")
        categories["Center_services_osi"] = OpenBrowser("https://services-hub.example/portal/services$params")
        categories["Connecting_payments"] = OpenBrowser("https://portal.example/app/pay$params")
        categories["Initiative_owner"] = OpenBrowser("https://portal.example/App/initiative$params")


        categories["Digital_solution"] = OpenBrowser("https://housing.example/services/app/digital_zhkh$params")
        categories["Service_operation"] = OpenBrowser("https://housing.example/service/app/service$params")
        categories["Fire_safety"] = OpenBrowser("https://housing.example/services/app/safety$params")
        categories["Thermalaccounting_system"] =
            OpenBrowser("https://housing.example/service/app/avtomatika$params")
        categories["question_answer"] = OpenBrowser("https://housing.example/app/knowledge_base$params")
        categories["ZHKHDocument_template"] =
            OpenBrowser("https://housing.example/services/app/library$params")
        categories["Training"] = OpenBrowser("https://housing.example/app/learning$params")
        categories["Accounting_сenter"] = OpenBrowser("https://housing.example/services/app/buch_tax$params")
        categories["Legal_services"] = OpenBrowser("https://housing.example/services/app/lawer$params")
        categories["Residential_building "] = OpenBrowser("https://housing.example/service/app/adm$params")
        categories["Certification_center"] =
            OpenBrowser("https://housing.example/service/app/certification$params")
        categories["fin_report"] = OpenBrowser("https://portal.example/ssk/fin_report$params")
        categories["suppliers"] = OpenBrowser("https://portal.example/ssk/reestr$params")
    }

    /**
     * Null becomes "". Spaces are percent-encoded, so "Anna Lee" becomes "Anna%20Lee", while
     * "a+b@c" stays unchanged because '@' and '+' are allowed.
     */
    private fun encodeParam(value: Any?): String =
        Uri.encode(value?.toString().orEmpty(), "@+")

    /**
     * The IIN check comes first; the ERC account list is fetched only for users who have one.
     */
    private fun onReceiptsClicked() {
        launchSafe {
            if (checkHasIinUseCase()) {
                val erc = getErcAccountListUseCase()
                // With no ERC accounts there is nothing to show receipts for, so a dialog is shown
                // instead of an empty screen.
                if (erc.isEmpty()) {
                    sendAction(ShowErcDialog)
                } else {
                    sendAction(
                        OpenErcReceiptsScreen(erc)
                    )
                }
            } else {
                sendAction(ShowIinInformationDialog("Receipts"))
            }
        }
    }
}
