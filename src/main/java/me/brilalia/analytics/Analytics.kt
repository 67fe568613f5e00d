/*
 * Wraps a FirebaseAnalytics instance behind a small API and defines, as string constants, the
 * event names, parameter keys and string boolean values that callers pass into it. Construction
 * gets the Firebase instance for the application and then registers an ActivityLifecycleHandler
 * with that application, so creating an Analytics object has that side effect. Events go from
 * callers through logEvent, where optional key-value pairs are packed into a Bundle before
 * reaching Firebase. The user ID and user properties are forwarded unchanged. The class holds no
 * mutable state of its own.
 */
package me.brilalia.analytics

import android.app.Application
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * An Application is required because the init block calls registerActivityLifecycleCallbacks on
 * it; the parameter has no val, so it is used only during construction and is not kept as a
 * property.
 */
class Analytics(application: Application) {

    /**
     * FirebaseAnalytics.getInstance returns the shared instance for the app, so several Analytics
     * objects all log through the same Firebase client.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
    private val activityLifecycleHandler = ActivityLifecycleHandler()

    /**
     * Event names passed as the first argument of logEvent. They are const vals, so the Kotlin
     * compiler copies each string into the calling code, and a changed value takes effect only
     * after the callers are recompiled. Most names read as screen, then an action such as opened,
     * clicked, shown, confirmed or canceled, then the target. The constants are grouped by screen,
     * with a blank line between groups.
     */
    object Events {
        // Add-apartment flow: each step has an OPENED event plus click events for its buttons, and
        // CLOSE is present on all seven steps: city, document, house, placement, role, street and
        // type.
        const val ADD_APARTMENT_CITY_OPENED = "add_apartment_city_opened"
        const val ADD_APARTMENT_CITY_CLICKED_NEXT = "add_apartment_city_clicked_next"
        const val ADD_APARTMENT_CITY_CLICKED_CLOSE = "add_apartment_city_clicked_close"

        const val ADD_APARTMENT_DOCUMENT_OPENED = "add_apartment_document_opened"
        const val ADD_APARTMENT_DOCUMENT_CLICKED_SKIP = "add_apartment_document_clicked_skip"
        const val ADD_APARTMENT_DOCUMENT_CLICKED_UPLOAD = "add_apartment_document_clicked_upload"
        const val ADD_APARTMENT_DOCUMENT_CLICKED_DELETE = "add_apartment_document_clicked_delete"
        const val ADD_APARTMENT_DOCUMENT_CLICKED_SEND = "add_apartment_document_clicked_send"
        const val ADD_APARTMENT_DOCUMENT_CLICKED_CLOSE = "add_apartment_document_clicked_close"

        const val ADD_APARTMENT_HOUSE_OPENED = "add_apartment_house_opened"
        const val ADD_APARTMENT_HOUSE_CLICKED_NEXT = "add_apartment_house_clicked_next"
        const val ADD_APARTMENT_HOUSE_CLICKED_CLOSE = "add_apartment_house_clicked_close"

        const val ADD_APARTMENT_PLACEMENT_OPENED = "add_apartment_placement_opened"
        const val ADD_APARTMENT_PLACEMENT_CLICKED_NEXT = "add_apartment_placement_clicked_next"
        const val ADD_APARTMENT_PLACEMENT_CLICKED_CLOSE = "add_apartment_placement_clicked_close"

        const val ADD_APARTMENT_ROLE_OPENED = "add_apartment_role_opened"
        // One constant per role button, so the chosen role travels in the event name itself rather
        // than in a parameter.
        const val ADD_APARTMENT_ROLE_CLICKED_OWNER = "add_apartment_role_clicked_owner"
        const val ADD_APARTMENT_ROLE_CLICKED_RESIDENT = "add_apartment_role_clicked_resident"
        const val ADD_APARTMENT_ROLE_CLICKED_CONFIDANT = "add_apartment_role_clicked_confidant"
        const val ADD_APARTMENT_ROLE_CLICKED_CLOSE = "add_apartment_role_clicked_close"

        const val ADD_APARTMENT_STREET_OPENED = "add_apartment_street_opened"
        const val ADD_APARTMENT_STREET_CLICKED_NEXT = "add_apartment_street_clicked_next"
        const val ADD_APARTMENT_STREET_CLICKED_CLOSE = "add_apartment_street_clicked_close"

        const val ADD_APARTMENT_TYPE_OPENED = "add_apartment_type_opened"
        // Same scheme as the role buttons: one event name per type choice, including NO_PLACEMENT.
        const val ADD_APARTMENT_TYPE_CLICKED_FLAT = "add_apartment_type_clicked_flat"
        const val ADD_APARTMENT_TYPE_CLICKED_NON_RESIDENTIAL = "add_apartment_type_clicked_non_residential"
        const val ADD_APARTMENT_TYPE_CLICKED_PARKING = "add_apartment_type_clicked_parking"
        const val ADD_APARTMENT_TYPE_CLICKED_NO_PLACEMENT = "add_apartment_type_clicked_no_placement"
        const val ADD_APARTMENT_TYPE_CLICKED_CLOSE = "add_apartment_type_clicked_close"

        const val ADD_ERC_ADDRESS_OPENED = "add_erc_address_opened"
        const val ADD_ERC_ADDRESS_CLICKED_ITEM = "add_erc_address_clicked_item"
        const val ADD_ERC_ADDRESS_CLICKED_ADD_ITEM = "add_erc_address_clicked_add_item"
        const val ADD_ERC_ADDRESS_CLICKED_CLOSE = "add_erc_address_clicked_close"

        const val APARTMENTS_OPENED = "apartments_opened"
        const val APARTMENTS_CLICKED_ADD_APARTMENT = "apartments_clicked_add_apartment"
        const val APARTMENTS_CLICKED_APARTMENT = "apartments_clicked_apartment"
        const val APARTMENTS_CLICKED_ADD = "apartments_clicked_add"
        const val APARTMENTS_CLICKED_DELETE_ADDRESS = "apartments_clicked_delete_address"
        const val APARTMENTS_CLICKED_DELETE_APARTMENT = "apartments_clicked_delete_apartment"

        const val BIOMETRIC_OPENED = "biometric_opened"
        const val BIOMETRIC_CLICKED_USE = "biometric_clicked_use"

        const val CREATE_POST_OPENED = "create_post_opened"
        const val CREATE_POST_CLICKED_DONE = "create_post_clicked_done"
        // SHOWN, CONFIRMED and CANCELED form a set for one dialog. The voting and voting detail
        // groups repeat all three, and the voting sign group has SHOWN and CONFIRMED.
        const val CREATE_POST_SHOWN_DIALOG = "create_post_shown_dialog"
        const val CREATE_POST_CONFIRMED_DIALOG = "create_post_confirmed_dialog"
        const val CREATE_POST_CANCELED_DIALOG = "create_post_canceled_dialog"

        // Create-request flow: every step has OPENED and CLICKED_CLOSE. The address, place, reason
        // and work-type steps also have CLICKED_ITEM, and the address step adds CLICKED_ADD_ITEM.
        const val CREATE_REQUEST_ADDRESS_OPENED = "create_request_address_opened"
        const val CREATE_REQUEST_ADDRESS_CLICKED_ITEM = "create_request_address_clicked_item"
        const val CREATE_REQUEST_ADDRESS_CLICKED_ADD_ITEM = "create_request_address_clicked_add_item"
        const val CREATE_REQUEST_ADDRESS_CLICKED_CLOSE = "create_request_address_clicked_close"

        const val CREATE_REQUEST_DESCRIPTION_OPENED = "create_request_description_opened"
        const val CREATE_REQUEST_DESCRIPTION_CLICKED_CLOSE = "create_request_description_clicked_close"

        const val CREATE_REQUEST_PLACE_OPENED = "create_request_place_opened"
        const val CREATE_REQUEST_PLACE_CLICKED_ITEM = "create_request_place_clicked_item"
        const val CREATE_REQUEST_PLACE_CLICKED_CLOSE = "create_request_place_clicked_close"

        const val CREATE_REQUEST_REASON_OPENED = "create_request_reason_opened"
        const val CREATE_REQUEST_REASON_CLICKED_ITEM = "create_request_reason_clicked_item"
        const val CREATE_REQUEST_REASON_CLICKED_CLOSE = "create_request_reason_clicked_close"

        const val CREATE_REQUEST_WORK_TYPE_OPENED = "create_request_work_type_opened"
        const val CREATE_REQUEST_WORK_TYPE_CLICKED_ITEM = "create_request_work_type_clicked_item"
        const val CREATE_REQUEST_WORK_TYPE_CLICKED_CLOSE = "create_request_work_type_clicked_close"

        const val ENTER_IIN_OPENED = "enter_iin_opened"
        const val ENTER_IIN_CLICKED_NEXT = "enter_iin_clicked_next"
        const val ENTER_IIN_VALIDATION = "enter_iin_validationss"

        const val ENTER_PHONE_OPENED = "enter_phone_opened"
        const val ENTER_PHONE_CLICKED_NEXT = "enter_phone_clicked_next"

        const val ENTER_PIN_OPENED = "enter_pin_opened"
        // Correct and incorrect PIN entries are logged as two distinct event names.
        const val ENTER_PIN_FILLED_CORRECT = "enter_pin_filled_correct"
        const val ENTER_PIN_FILLED_INCORRECT = "enter_pin_filled_incorrect"

        const val ENTER_SMS_OPENED = "enter_sms_opened"
        const val ENTER_SMS_FILLED = "enter_sms_filled"
        const val ENTER_SMS_RESEND = "enter_sms_resend"

        const val ENTRY_OPENED = "entry_opened"
        const val ENTRY_CLICKED_ENTER = "entry_clicked_enter"

        const val FEED_OPENED = "feed_opened"
        const val FEED_CLICKED_LIKE = "feed_clicked_like"
        const val FEED_CLICKED_DIALOG_ANSWER = "feed_clicked_dialog_answer"
        const val FEED_CLICKED_IMAGE = "feed_clicked_image"
        const val FEED_CLICKED_POST = "feed_clicked_post"
        const val FEED_CLICKED_CREATE = "feed_clicked_create"
        const val FEED_SHOWN_DIALOG = "feed_shown_dialog"

        // In most menu events the part after MENU_CLICKED_ names a section (ERC, resident owner,
        // initiative group, banner, OSI) before the item, so the section is part of the event
        // name.
        const val MENU_OPENED = "menu_opened"
        const val MENU_FRAME_OPENED = "menu_frame_opened"
        const val MENU_CLICKED_ERC_ONLINE_EPD = "menu_clicked_erc_online_epd"
        const val MENU_CLICKED_OTHER_PAYMENT = "menu_clicked_other_payment"
        const val MENU_CLICKED_VOTING_PROGRESS = "menu_clicked_voting_progress"
        const val MENU_CLICKED_ERC_APPLICATION = "menu_clicked_erc_application"
        const val MENU_CLICKED_RESIDENT_OWNER_INITIATIVE = "menu_clicked_resident_owner_initiative"
        const val MENU_CLICKED_RESIDENT_OWNER_VOTING = "menu_clicked_resident_owner_voting"
        const val MENU_CLICKED_RESIDENT_OWNER_PAYMENT = "menu_clicked_resident_owner_payment"
        const val MENU_CLICKED_RESIDENT_OWNER_TASTAMATES = "menu_clicked_resident_owner_tastamates"
        const val MENU_CLICKED_INITIATIVE_GROUP_KNOWLEDGE_BASE = "menu_clicked_initiative_group_knowledge_base"
        const val MENU_CLICKED_INITIATIVE_GROUP_MEETING = "menu_clicked_initiative_group_meeting"
        const val MENU_CLICKED_INITIATIVE_GROUP_DOC_TEMPLATES = "menu_clicked_initiative_group_doc_templates"
        const val MENU_CLICKED_INITIATIVE_GROUP_CREATE_OSI = "menu_clicked_initiative_group_create_osi"
        const val MENU_CLICKED_INITIATIVE_GROUP_INITIATIVE = "menu_clicked_initiative_group_initiative"
        const val MENU_CLICKED_INITIATIVE_GROUP_HOUSECARD = "menu_clicked_initiative_group_housecard"
        const val MENU_CLICKED_BANNER_ERC_ONLINE_EPD = "menu_clicked_banner_erc_online_epd"
        const val MENU_CLICKED_BANNER_ORDER_VOTING = "menu_clicked_banner_order_voting"
        const val MENU_CLICKED_BANNER_CREATE_OSI = "menu_clicked_banner_create_osi"
        const val MENU_CLICKED_OSI_ENABLE_PAYMENT = "menu_clicked_osi_enable_payment"
        const val MENU_CLICKED_OSI_PAYMENT = "menu_clicked_osi_payment"
        const val MENU_CLICKED_OSI_MEETING = "menu_clicked_osi_meeting"
        const val MENU_CLICKED_OSI_KNOWLEDGE_BASE = "menu_clicked_osi_knowledge_base"
        const val MENU_CLICKED_OSI_VOTING = "menu_clicked_osi_voting"
        const val MENU_CLICKED_OSI_OPEN_BANK_ACCOUNT = "menu_clicked_osi_open_bank_account"
        const val MENU_CLICKED_OSI_CENTRE_OSI_SERVICES = "menu_clicked_osi_centre_osi_services"

        const val ONBOARD_OPENED = "onboard_opened"
        const val ONBOARD_CLICKED_SKIP = "onboard_clicked_skip"
        const val ONBOARD_CLICKED_START = "onboard_clicked_start"

        const val PAYMENT_ALL_OPENED = "payment_all_opened"
        const val PAYMENT_ALL_CLICKED_ITEM = "payment_all_clicked_item"

        const val PAYMENT_BILL_OPENED = "payment_bill_opened"
        const val PAYMENT_BILL_CLICKED_PAY = "payment_bill_clicked_pay"

        const val PAYMENT_FREQUENT_OPENED = "payment_frequent_opened"
        // Rename and delete each have a CLICKED constant paired with CONFIRMED and CANCELED
        // constants. CLICKED_PAY and CLICKED_ITEM stand alone.
        const val PAYMENT_FREQUENT_CLICKED_RENAME = "payment_frequent_clicked_rename"
        const val PAYMENT_FREQUENT_CONFIRMED_RENAME = "payment_frequent_confirmed_rename"
        const val PAYMENT_FREQUENT_CANCELED_RENAME = "payment_frequent_canceled_rename"
        const val PAYMENT_FREQUENT_CLICKED_PAY = "payment_frequent_clicked_pay"
        const val PAYMENT_FREQUENT_CLICKED_DELETE = "payment_frequent_clicked_delete"
        const val PAYMENT_FREQUENT_CONFIRMED_DELETE = "payment_frequent_confirmed_delete"
        const val PAYMENT_FREQUENT_CANCELED_DELETE = "payment_frequent_canceled_delete"
        const val PAYMENT_FREQUENT_CLICKED_ITEM = "payment_frequent_clicked_item"

        const val PAYMENT_FRAME_OPENED = "payment_frame_opened"

        const val PAYMENT_HISTORY_OPENED = "payment_history_opened"
        const val PAYMENT_HISTORY_CLICKED_ITEM = "payment_history_clicked_item"

        const val PAYMENT_INFO_OPENED = "payment_info_opened"
        const val PAYMENT_INFO_CLICKED_ADD = "payment_info_clicked_add"
        const val PAYMENT_INFO_CLICKED_FIND_OUT_DEPT = "payment_info_clicked_find_out_dept"
        const val PAYMENT_INFO_CLICKED_DELETE = "payment_info_clicked_delete"
        const val PAYMENT_INFO_CONFIRMED_DIALOG = "payment_info_confirmed_dialog"
        const val PAYMENT_INFO_CANCELED_DIALOG = "payment_info_canceled_dialog"

        const val PAYMENT_PAY_OPENED = "payment_pay_opened"
        const val PAYMENT_PAY_CLICKED_PAY = "payment_pay_clicked_pay"

        const val PROFILE_OPENED = "profile_opened"
        const val PROFILE_CLICKED_ABOUT = "profile_clicked_about"
        const val PROFILE_CLICKED_CHOOSE_LANGUAGE = "profile_clicked_choose_language"
        const val PROFILE_CLICKED_MY_ADDRESSES = "profile_clicked_my_addresses"
        const val PROFILE_CLICKED_EDIT = "profile_clicked_edit"
        const val PROFILE_CLICKED_MY_COUPONS = "profile_clicked_my_coupons"
        const val PROFILE_CLICKED_LOGOUT = "profile_clicked_logout"
        const val PROFILE_CONFIRMED_LOGOUT = "profile_confirmed_logout"
        const val PROFILE_CLICKED_SAVE = "profile_clicked_save"
        const val PROFILE_EDIT_OPENED = "profile_edit_opened"
        const val PROFILE_IMAGE_CLICKED = "profile_image_clicked"

        const val REQUESTS_OPENED = "request_opened"
        const val REQUESTS_CLICKED_ADD = "requests_clicked_add"
        const val REQUESTS_CLICKED_MESSAGE = "requests_clicked_message"
        const val REQUESTS_CLICKED_ADD_ITEM = "requests_clicked_add_item"

        const val TASTAMATES_LIST_OPENED = "tastamates_list_opened"
        const val TASTAMATES_LIST_CLICKED_ITEM = "tastamates_list_clicked_item"

        const val TASTAMATES_MAP_OPENED = "tastamates_map_opened"
        const val TASTAMATES_MAP_CLICKED_ITEM = "tastamates_map_clicked_item"

        const val VOTING_OPENED = "voting_opened"
        const val VOTING_SHOWN_DIALOG = "voting_shown_dialog"
        const val VOTING_CONFIRMED_DIALOG = "voting_confirmed_dialog"
        const val VOTING_CANCELED_DIALOG = "voting_canceled_dialog"
        const val VOTING_CONFIRMED_APARTMENT = "voting_confirmed_apartment"
        const val VOTING_CLICKED_VOTE = "voting_clicked_vote"

        const val VOTING_LIST_OPENED = "voting_list_opened"
        const val VOTING_LIST_CLICKED_ITEM = "voting_list_clicked_item"

        const val VOTING_DETAIL_OPENED = "voting_detail_opened"
        const val VOTING_DETAIL_CLICKED_OPEN_PDF = "voting_detail_clicked_open_pdf"
        const val VOTING_DETAIL_CLICKED_VOTE = "voting_detail_clicked_vote"
        const val VOTING_DETAIL_SHOWN_DIALOG = "voting_detail_shown_dialog"
        const val VOTING_DETAIL_CANCELED_DIALOG = "voting_detail_canceled_dialog"
        const val VOTING_DETAIL_CONFIRMED_DIALOG = "voting_detail_confirmed_dialog"

        const val VOTING_SIGN_OPENED = "voting_sign_opened"
        const val VOTING_SIGN_CLICKED_CONFIRM = "voting_sign_clicked_confirm"
        const val VOTING_SIGN_SHOWN_DIALOG = "voting_sign_shown_dialog"
        const val VOTING_SIGN_CONFIRMED_DIALOG = "voting_sign_confirmed_dialog"
        const val VOTING_SIGN_CLEARED = "voting_sign_cleared"
        const val VOTING_SIGN_RESEND_CODE = "voting_sign_resend_code"
    }

    /**
     * Parameter keys for the pairs handed to logEvent; they become Bundle keys unchanged, and one
     * event can carry several, for example ID together with IS_LIKED.
     */
    object Params {
        const val ID = "id"
        const val TYPE = "type"
        const val IS_POSITIVE = "is_positive"
        const val IS_LIKED = "is_liked"
        const val IS_VALID = "is_valid"
    }

    /**
     * String forms of booleans for parameter values. Passing Values.TRUE stores the String "true"
     * in the Bundle, whereas passing a Kotlin Boolean through bundleOf would store a boolean
     * entry; the two are different types inside the Bundle.
     */
    object Values {
        const val TRUE = "true"
        const val FALSE = "false"
    }

    /**
     * Must stay below the activityLifecycleHandler declaration, because Kotlin runs property
     * initializers and init blocks in source order and the handler has to exist before it is
     * registered. Each Analytics instance registers its own handler with the application.
     */
    init {
        application.registerActivityLifecycleCallbacks(activityLifecycleHandler)
    }

    /**
     * Forwards the pair to Firebase as is; nothing here checks the key or value, so any rejection
     * of a bad key or value happens inside the Firebase library.
     */
    fun setUserProperty(key: String, value: String) {
        firebaseAnalytics.setUserProperty(key, value)
    }

    /**
     * Main entry point. With params null the event is logged with a null Bundle, meaning no
     * parameters. With an empty array, bundleOf builds an empty Bundle instead.
     */
    fun logEvent(event: String, params: Array<Pair<String, Any?>>? = null) {
        // bundleOf stores each pair by the runtime type of its value. Example: arrayOf(Params.ID
        // to 42, Params.IS_LIKED to Values.TRUE) yields a Bundle with the Int 42 under "id" and
        // the String "true" under "is_liked". A null value is stored as a null entry, and a
        // repeated key keeps the last value. A value type that bundleOf cannot store makes it
        // throw IllegalArgumentException before Firebase is called.
        firebaseAnalytics.logEvent(event, params?.let { bundleOf(*it) })
    }

    @JvmName("logEventWithPairs")
    fun logEvent(event: String, vararg params: Pair<String, Any?>) = logEvent(event, arrayOf(*params))

    /**
     * Passes the ID through unchanged, null included; FirebaseAnalytics takes null as removing the
     * current user ID.
     */
    fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }
}
