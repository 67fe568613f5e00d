// Stand-in for the backend's endpoints of ERC e-receipts (ErcApi): applications signed with an SMS code, the
// accounts they open and the monthly receipts of those accounts.
package me.brilalia.backend

import java.util.Calendar
import java.util.Date

/** A seeded ERC account of an apartment; receipts are issued for each finished month since `receiptsSince` (yyyy-MM). */
class ErcAccount(val accountERC: String, val apartmentId: String, val receiptsSince: String)

class ErcApplication(
    val id: String,
    val applicationId: Int,
    val userId: String,
    val apartmentId: String,
    val accountERC: String,
    val email: String,
) {
    var applicationDate: Date = Date()
    var submitted = false
    var isConfirmed: Boolean? = null
    var reasonDescription: String? = null
    var code: String? = null
    var signImage: String? = null
}

class ErcStore(val accounts: List<ErcAccount>) {
    val applications = mutableListOf<ErcApplication>()
}

val BackendServer.ercStore: ErcStore
    get() = store("erc") {
        ErcStore(gson.fromJson(seedOf("erc").getAsJsonArray("accounts") ?: com.google.gson.JsonArray(), Array<ErcAccount>::class.java).toList())
    }

fun BackendServer.ercRoutes() {
    fun application(user: User, id: String?) =
        ercStore.applications.firstOrNull { it.id == id && it.userId == user.id } ?: fail(404, "No such application", "NotFound")

    route("GET", "api/v1/erc-applications/getercaccountlist") { call ->
        ercStore.applications.filter { it.userId == call.me.id && it.isConfirmed == true }
            .distinctBy { it.accountERC }
            .map { mapOf("accountERC" to it.accountERC, "fullAddress" to address(houseOf(it.apartmentId))) }
    }

    route("POST", "api/v2/erc-applications/create") { call ->
        val user = call.me
        val body = call.json()
        val apartmentId = body.str("apartmentId") ?: fail(400, "apartmentId is required")
        if (roles.none { it.userId == user.id && it.apartmentId == apartmentId }) fail(400, "The apartment is not yours")
        val application = ErcApplication(
            newId(), ercStore.applications.size + 1, user.id, apartmentId,
            body.str("accountERC") ?: fail(400, "accountERC is required"), body.str("email") ?: fail(400, "email is required"),
        )
        ercStore.applications += application
        mapOf(
            "id" to application.id,
            "email" to application.email,
            "accountERC" to application.accountERC,
            "fullAddress" to "${city(houseOf(apartmentId)).name}, ${address(houseOf(apartmentId))}",
            "fullName" to listOf(user.lastName, user.firstName, user.patronymic).filter { it.isNotEmpty() }.joinToString(" "),
            "identityNumber" to user.iin,
            "phoneNumber" to user.phone,
        )
    }

    route("POST", "api/v1/erc-applications/confirmation/send") { call ->
        val application = application(call.me, call.json().str("ercApplicationId"))
        application.code = "%04d".format(random.nextInt(10000))
        log("SMS to ${call.me.phone}: ${application.code}")
        Unit
    }

    route("POST", "api/v1/erc-applications/confirm") { call ->
        val application = application(call.me, call.text("ERCApplicationId"))
        if (application.code == null || call.text("ConfirmationCode") != application.code) fail(400, "Неверный код", "WrongCode")
        val sign = call.files("SignImage").firstOrNull() ?: fail(400, "SignImage is required")
        application.code = null
        application.signImage = saveFile(sign.bytes, sign.filename, sign.contentType)
        application.submitted = true
        application.applicationDate = Date()
        // The ERC confirms an account it holds for that apartment and refuses any other.
        val known = ercStore.accounts.any { it.accountERC == application.accountERC && it.apartmentId == application.apartmentId }
        application.isConfirmed = known
        if (!known) application.reasonDescription = "Лицевой счёт ${application.accountERC} не найден по этому адресу"
        Unit
    }

    route("GET", "api/v1/erc-applications/getrequests") { call ->
        ercStore.applications.filter { it.userId == call.me.id && it.submitted }.sortedByDescending { it.applicationDate }.map {
            mapOf(
                "id" to it.id, "applicationId" to it.applicationId, "isConfirmed" to it.isConfirmed,
                "applicationDate" to it.applicationDate, "accountERC" to it.accountERC, "email" to it.email,
                "reasonDescription" to it.reasonDescription,
            )
        }
    }

    route("GET", "api/v1/erc-applications/report/{id}") { call ->
        val application = application(call.me, call.path("id"))
        pdfReply("erc_${application.applicationId}", "ERC application ${application.applicationId}: account ${application.accountERC}")
    }

    route("GET", "api/v1/erc-applications/geterchistory") { call ->
        val account = call.int("account").toString()
        val year = call.int("year")
        val month = call.int("month")
        val owned = ercStore.applications.any { it.userId == call.me.id && it.isConfirmed == true && it.accountERC == account }
        val since = ercStore.accounts.firstOrNull { it.accountERC == account }?.receiptsSince
        val now = Calendar.getInstance()
        val period = "%04d-%02d".format(year, month)
        // A month's receipt is issued once the month is over.
        val finished = year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        if (!owned || since == null || period < since || !finished) fail(404, "No receipt", "NotFound")
        Reply(200, pdfOf(listOf("ERC receipt $account for $period")), "application/pdf",
            mapOf("Content-Disposition" to "attachment; filename=\"erc_${account}_${year}_%02d.pdf\"".format(month)))
    }

    // Last, so that the named paths above come first.
    route("GET", "api/v1/erc-applications/{apartmentId}") { call ->
        mapOf("isPaperRefused" to ercStore.applications.any { it.apartmentId == call.path("apartmentId") && it.isConfirmed == true })
    }
}
