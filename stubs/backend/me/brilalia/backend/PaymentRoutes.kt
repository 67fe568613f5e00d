// Stand-in for the backend's endpoints of payments: accounts, bills, orders, the bank page and receipts (PaymentApi).
package me.brilalia.backend

import java.util.Calendar
import java.util.Date

class PaymentSupplier(val id: String, val name: String, val serviceId: String, val cato: String,
                      val commissionType: String?, val commissionPercent: Double, val commissionPrice: Double)

class PaymentDebt(val serviceId: String, val serviceName: String, var debt: Double)

class PaymentAccount(val accountId: String, val supplierId: String, val name: String, val houseExtraId: Int, val services: List<PaymentDebt>)

class PaymentBill(val id: String, val cato: String, val supplierId: String, val accounts: List<String>)

class PaymentCondition(val id: String, val name: String, val sumPay: Double)

class HouseCardTerms(val condPDId: String, val paymentService: String, val name: String, val sumPay: Double)

class PaymentSeed(
    val suppliers: List<PaymentSupplier>,
    val accounts: List<PaymentAccount>,
    val bills: List<PaymentBill>,
    val evConditions: List<PaymentCondition>,
    val houseCard: HouseCardTerms,
)

/** A payment from its draft to its end: the bank alone sets [paid] (in the tests, code among the tests). */
class PaymentOrder(
    val id: String, val userId: String, val kind: String, val name: String, val amount: Double,
    val serviceId: String, val bill: PaymentBill? = null, val pack: Map<String, Map<String, Double>> = emptyMap(),
    val briefInfo: String = "", val propertyDataId: String? = null,
) {
    val operationId = id.reversed()
    var started = false
    var paid = false
    var state = "draft"
    var date = Date()
}

class PaymentFrequent(val id: String, val userId: String, var payName: String, val briefInfo: String, val serviceId: String, val bill: PaymentBill?)

class PaymentStore(val seed: PaymentSeed) {
    val bills = seed.bills.toMutableList()
    val orders = mutableListOf<PaymentOrder>()
    val frequents = mutableListOf<PaymentFrequent>()
    val propertyData = mutableMapOf<String, Int>()
}

val BackendServer.paymentStore get() = store("payment") { PaymentStore(gson.fromJson(seedOf("payment"), PaymentSeed::class.java)) }

fun BackendServer.paymentRoutes() {
    val notFound = "Лицевой счёт не найден"
    fun supplier(id: String?) = paymentStore.seed.suppliers.firstOrNull { it.id == id } ?: fail(404, "No such supplier", "NotFound")
    fun account(id: String) = paymentStore.seed.accounts.firstOrNull { it.accountId == id } ?: fail(500, notFound)
    fun service(id: String) = reference.dictionaries["PaymentService"].orEmpty().first { it.id == id }
    fun localized(text: String) = mapOf("kk" to text, "ru" to text, "en" to text)
    fun order(call: Call, id: String?) =
        paymentStore.orders.firstOrNull { it.id == id && it.userId == call.me.id && it.started } ?: fail(404, "No such order", "NotFound")

    fun paymentInfo(userId: String, bill: PaymentBill): Map<String, Any?> {
        val supplier = supplier(bill.supplierId)
        val accounts = bill.accounts.map { account(it) }
        return mapOf(
            "supplierName" to supplier.name,
            "isFrequent" to paymentStore.frequents.any { it.userId == userId && it.bill?.let { b -> b.supplierId == bill.supplierId && b.accounts == bill.accounts } == true },
            "address" to accounts.map { address(houseByExtraId(it.houseExtraId)) }.distinct().joinToString("; "),
            "commissionType" to supplier.commissionType,
            "commissionPercent" to supplier.commissionPercent,
            "commissionPrice" to supplier.commissionPrice,
            "accounts" to accounts.map { account ->
                mapOf("accShortName" to "${account.accountId} ${account.name}", "accountID" to account.accountId,
                    "services" to account.services.map { mapOf("serviceId" to it.serviceId, "serviceName" to it.serviceName, "currentPay" to it.debt) })
            },
        )
    }

    /** The bank's payment page: it answers unpaid and leads the web view to the app's failure URL. */
    fun startOrder(order: PaymentOrder): Map<String, Any?> {
        order.started = true
        order.state = "pending"
        return mapOf("orderId" to order.id, "formUrl" to "${baseUrl}bank/pay/${order.id}", "paymentOperationId" to order.operationId, "paySystem" to 2)
    }

    /** Ends an order as the bank has it: paid only if the bank confirmed it, whatever the app says. */
    fun finish(call: Call, order: PaymentOrder, claimed: Boolean): Boolean {
        if (claimed && order.paid && order.state != "paid") {
            order.state = "paid"
            order.date = Date()
            order.pack.forEach { (accountId, services) ->
                services.forEach { (serviceId, sum) -> account(accountId).services.firstOrNull { it.serviceId == serviceId }?.let { it.debt -= sum } }
            }
            val same = paymentStore.frequents.firstOrNull {
                it.userId == call.me.id && it.serviceId == order.serviceId && it.briefInfo == order.briefInfo
            }
            if (same == null) paymentStore.frequents += PaymentFrequent(order.bill?.id ?: newId(), call.me.id, order.name, order.briefInfo, order.serviceId, order.bill)
        } else if (order.state != "paid") {
            order.state = "failed"
        }
        return order.state == "paid"
    }

    fun result(paid: Boolean) = mapOf(
        "isSuccess" to paid,
        "message" to if (paid) "OK" else "Not paid",
        "actionDescription" to if (paid) "Платёж проведён" else "Оплата не прошла: банк не подтвердил платёж",
    )

    route("GET", "bank/pay/{orderId}", auth = false) { call ->
        val id = call.path("orderId")
        val html = "<html><head><meta http-equiv=\"refresh\" content=\"0;url=https://pay.app.example/failure?orderId=$id\"></head>" +
            "<body><a href=\"https://pay.app.example/failure?orderId=$id\">Не оплачено</a></body></html>"
        Reply(200, html.toByteArray(), "text/html; charset=utf-8")
    }

    route("GET", "api/v3/buh/list/cond/ev") { paymentStore.seed.evConditions }

    route("POST", "api/v2/buh/account") { call ->
        val body = call.json()
        val account = account(body.str("accountId").orEmpty())
        val supplier = supplier(account.supplierId)
        if (supplier.serviceId != body.str("paymentServiceId") || supplier.cato != body.str("cato") ||
            (body.str("supplierId") != null && body.str("supplierId") != supplier.id)) fail(500, notFound)
        mapOf("accountId" to account.accountId, "name" to localized(account.name), "supplierId" to supplier.id, "supplierName" to localized(supplier.name))
    }

    route("POST", "api/v4/buh/bills") { call ->
        val body = call.json()
        val accounts = body.getAsJsonArray("accountId")?.map { it.asString }.orEmpty()
        val supplier = supplier(body.str("supplierId"))
        if (accounts.isEmpty() || accounts.any { account(it).supplierId != supplier.id }) fail(500, notFound)
        val bill = PaymentBill(newId(), body.str("cato").orEmpty(), supplier.id, accounts)
        paymentStore.bills += bill
        paymentInfo(call.me.id, bill)
    }

    route("GET", "api/v4/buh/bill/{id}") { call ->
        val id = call.path("id")
        val bill = paymentStore.frequents.firstOrNull { it.id == id && it.userId == call.me.id }?.bill
            ?: paymentStore.bills.firstOrNull { it.id == id } ?: fail(404, "No such bill", "NotFound")
        paymentInfo(call.me.id, bill)
    }

    route("POST", "api/v3/buh/create/payment") { call ->
        val body = call.json()
        val supplier = supplier(body.str("supplierId"))
        val pack = body.getAsJsonArray("pack").associate { item ->
            val entry = item.asJsonObject
            entry.str("account").orEmpty() to entry.getAsJsonArray("serivces").map { it.asJsonObject }.associate {
                it.str("serviceId").orEmpty() to it.get("sumPay").asDouble
            }
        }
        if (pack.isEmpty()) fail(500, "Не выбрано ни одной услуги")
        val bill = PaymentBill(newId(), body.str("cato").orEmpty(), supplier.id, pack.keys.toList())
        val amount = body.get("amount").asDouble + (body.get("sumComission")?.asDouble ?: 0.0)
        val order = PaymentOrder(newId(), call.me.id, "utility", supplier.name, amount, supplier.serviceId, bill, pack, body.str("briefInfo").orEmpty())
        paymentStore.orders += order
        mapOf("account" to order.id, "amount" to amount, "supplierId" to supplier.id, "paymentService" to supplier.serviceId)
    }

    route("POST", "api/v3/buh/pay") { call ->
        val body = call.json()
        val order = paymentStore.orders.firstOrNull { it.id == body.str("account") && it.userId == call.me.id } ?: fail(500, "Платёж не найден")
        if (order.state == "paid") fail(500, "Этот платёж уже проведён")
        startOrder(order)
    }

    route("POST", "api/v3/buh/check/payment/state") { call ->
        val body = call.json()
        result(finish(call, order(call, body.str("orderId")), body.get("isSuccess")?.asBoolean == true))
    }

    route("POST", "api/v1/buh/pay/ev") { call ->
        val body = call.json()
        val condition = paymentStore.seed.evConditions.firstOrNull { it.id == body.str("condEV") } ?: fail(500, "Условие оплаты не найдено")
        val serviceId = body.str("paymentService").orEmpty()
        val order = PaymentOrder(newId(), call.me.id, "ev", service(serviceId).name.orEmpty(), condition.sumPay, serviceId,
            briefInfo = body.str("orderDescription").orEmpty())
        paymentStore.orders += order
        startOrder(order) + ("errorCode" to null) + ("errorMessage" to null)
    }

    route("POST", "api/v1/buh/check/payment/ev/state") { call ->
        val body = call.json()
        result(finish(call, order(call, body.str("orderId")), body.get("isSuccess")?.asBoolean == true))
    }

    route("POST", "api/v1/houses/propertydata/create") { call ->
        val house = houseByExtraId(call.json().get("houseExtraId")?.asInt ?: fail(400, "houseExtraId is required"))
        val terms = paymentStore.seed.houseCard
        val id = newId()
        paymentStore.propertyData[id] = house.houseExtraId
        mapOf("propertyDataId" to id, "orderDescription" to "${city(house).name}, ${address(house)}", "fileSize" to "${pdfOf(listOf(terms.name)).size} B",
            "dateOfFormation" to Date(), "condPDId" to terms.condPDId, "paymentService" to terms.paymentService,
            "name" to localized(terms.name), "sumPay" to terms.sumPay)
    }

    route("POST", "api/v1/buh/pay/pd") { call ->
        val body = call.json()
        val terms = paymentStore.seed.houseCard
        val propertyDataId = body.str("propertyDataId")
        val error = when {
            propertyDataId !in paymentStore.propertyData -> "Карточка не найдена"
            body.str("condPDId") != terms.condPDId || body.get("sumPay")?.asDouble != terms.sumPay -> "Условия оплаты изменились"
            else -> null
        }
        if (error != null) return@route mapOf("errorMessage" to error, "paySystem" to 2)
        val order = PaymentOrder(newId(), call.me.id, "pd", terms.name, terms.sumPay, terms.paymentService,
            briefInfo = body.str("orderDescription").orEmpty(), propertyDataId = propertyDataId)
        paymentStore.orders += order
        startOrder(order)
    }

    route("POST", "api/v2/buh/check/payment/pd/state") { call ->
        val body = call.json()
        val order = order(call, body.str("orderId"))
        val claimed = body.get("isSuccess")?.asBoolean == true
        val paid = finish(call, order, claimed)
        when {
            paid && claimed -> Reply(200, pdfOf(listOf(order.name + " " + order.briefInfo)), "application/pdf",
                mapOf("Content-Disposition" to "attachment; filename=house_card"))
            claimed -> fail(400, "Оплата не подтверждена банком")
            else -> result(false)
        }
    }

    route("GET", "api/v3/buh/frequentpayments") { call ->
        paymentStore.frequents.filter { it.userId == call.me.id }.map { frequent ->
            val service = service(frequent.serviceId)
            val toPay = frequent.bill?.accounts?.sumOf { id -> account(id).services.sumOf { it.debt } } ?: 0.0
            mapOf("id" to frequent.id, "payName" to frequent.payName, "briefInfo" to frequent.briefInfo, "toPay" to toPay,
                "supplierId" to frequent.bill?.supplierId, "cato" to frequent.bill?.cato,
                "paymentServiceCode" to service.code, "paymentService" to service.id)
        }
    }

    fun frequent(call: Call) =
        paymentStore.frequents.firstOrNull { it.id == call.path("id") && it.userId == call.me.id } ?: fail(404, "No such payment", "NotFound")

    route("POST", "api/v2/buh/frequentpayments/rename/{id}") { call ->
        val body = call.json()
        frequent(call).payName = (body.str("name") ?: body.str("payName"))?.takeIf { it.isNotBlank() } ?: fail(400, "name is required")
        Unit
    }

    route("DELETE", "api/v2/buh/frequentpayments/delete/{id}") { call ->
        paymentStore.frequents -= frequent(call)
        Unit
    }

    route("GET", "api/v1/buh/payment/history") { call ->
        val day = Calendar.getInstance()
        paymentStore.orders.filter { it.userId == call.me.id && it.state == "paid" }
            .sortedByDescending { it.date }
            .groupBy { day.apply { time = it.date }.let { c -> c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR) } }
            .map { (_, orders) ->
                mapOf("date" to orders.first().date, "historyPayments" to orders.map {
                    mapOf("id" to it.id, "paymentName" to it.name, "paySysName" to "Банковская карта", "amount" to it.amount)
                })
            }
    }

    route("GET", "api/v2/buh/payment/history/{historyPaymentId}") { call ->
        val order = paymentStore.orders.firstOrNull { it.id == call.path("historyPaymentId") && it.userId == call.me.id && it.state == "paid" }
            ?: fail(404, "No such payment", "NotFound")
        Reply(200, pdfOf(listOf("Receipt ${order.id}: ${order.name}, ${order.amount}")), "application/pdf",
            mapOf("Content-Disposition" to "attachment; filename=receipt_${order.id}"))
    }
}
