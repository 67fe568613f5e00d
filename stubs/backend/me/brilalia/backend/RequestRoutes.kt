// Stand-in for the backend's endpoints of service requests and their chat (RequestApi).
package me.brilalia.backend

import java.util.Date

class RequestExecutor(val executorID: String, val fullName: String, val positionCode: String, val positionName: Map<String, String>)

/** A house's management company (MC): its houses, the phones of its staff, and its executors. */
class ManagementCompany(
    val id: String,
    val name: String,
    val phone: String,
    val houses: MutableList<String>,
    val staff: MutableList<String>,
    val executors: List<RequestExecutor> = emptyList(),
)

class RequestSeed(val companies: List<ManagementCompany>, val urgentSubCategories: List<String>)

class RequestMessage(
    val id: Int,
    val userId: String?,
    val messageType: String,
    val text: String?,
    val file: String?,
    val rating: Int?,
    val requestStatus: String,
    val dateOfCreation: Date = Date(),
)

class ServiceRequest(
    val id: String,
    val number: String,
    val chatId: String,
    val userId: String,
    val apartmentId: String,
    val houseId: String,
    val location: DictionaryItem,
    val category: DictionaryItem,
    val subCategory: DictionaryItem,
    val urgencyLevel: Int,
    var status: String = "new",
    var executor: RequestExecutor? = null,
    var dateOfCreation: Date = Date(),
    val messages: MutableList<RequestMessage> = mutableListOf(),
)

class RequestStore(seed: RequestSeed) {
    val companies = seed.companies.toMutableList()
    val urgent = seed.urgentSubCategories
    val requests = mutableListOf<ServiceRequest>()
    var lastNumber = 0
}

val BackendServer.requestStore
    get() = store("request") { RequestStore(gson.fromJson(seedOf("request"), RequestSeed::class.java)) }

private fun BackendServer.companyOfHouse(houseId: String) = requestStore.companies.firstOrNull { houseId in it.houses }

private fun BackendServer.companyOf(user: User) = requestStore.companies.firstOrNull { user.phone in it.staff }

private fun BackendServer.dictionaryItem(code: String, id: String?) =
    reference.dictionaries[code].orEmpty().firstOrNull { it.id == id } ?: fail(404, "No such $code item", "NotFound")

private fun BackendServer.requestFor(call: Call, chatId: String?): ServiceRequest {
    val request = requestStore.requests.firstOrNull { it.chatId == chatId } ?: fail(404, "No such chat", "NotFound")
    if (request.userId != call.me.id && companyOf(call.me)?.houses?.contains(request.houseId) != true) {
        fail(403, "Not your request", "Forbidden")
    }
    return request
}

private fun ServiceRequest.post(userId: String?, type: String, text: String?, file: String? = null, rating: Int? = null) {
    messages += RequestMessage((messages.maxOfOrNull { it.id } ?: 0) + 1, userId, type, text, file, rating, status)
}

/** Moves the request on when its status is one of [from]; the system line tells of it. */
private fun ServiceRequest.move(from: List<String>, to: String, text: String) {
    if (status !in from) fail(400, "The request is $status", "WrongStatus")
    status = to
    post(null, "txt", text)
}

private fun BackendServer.staffAction(call: Call, block: (ServiceRequest, String?) -> Unit) {
    val body = call.json()
    val request = requestFor(call, body.str("chatId"))
    if (companyOf(call.me)?.houses?.contains(request.houseId) != true) fail(403, "Only the house's company may do this", "Forbidden")
    block(request, body.str("text"))
}

private fun BackendServer.requestInfo(request: ServiceRequest) = mapOf(
    "id" to request.id,
    "requestId" to request.number,
    "dateOfCreation" to request.dateOfCreation,
    "status" to request.status,
    "categoryIcon" to request.category.imageUrl.orEmpty(),
    "categoryName" to request.category.name,
    "subCategoryName" to request.subCategory.name,
    "chatId" to request.chatId,
    "address" to "${address(house(request.houseId))}, ${houseOf(request.apartmentId).placements.first { it.id == request.apartmentId }.shortName}",
    "urgencyLevel" to request.urgencyLevel,
    "executor" to request.executor?.fullName,
)

private fun BackendServer.chatInfo(request: ServiceRequest, user: User, messageId: Int?): Map<String, Any?> {
    val mine = request.userId == user.id
    val staff = companyOf(user)?.houses?.contains(request.houseId) == true
    val status = request.status
    return mapOf(
        "chatId" to request.chatId,
        "takeToWorkButton" to (staff && status == "new"),
        "reTakeToWorkButton" to (staff && status == "executed"),
        "assignExecutorButton" to (staff && status in listOf("new", "work") && request.executor == null),
        "reAssignExecutorButton" to (staff && status == "work" && request.executor != null),
        "rejectButton" to (staff && status == "new"),
        "completeButton" to (staff && status == "work"),
        "cancelButton" to (mine && status in listOf("new", "work")),
        "rateView" to (mine && status == "executed"),
        "chat" to request.messages.filter { messageId == null || it.id > messageId }.map { message ->
            val author = users.firstOrNull { it.id == message.userId }
            mapOf(
                "id" to message.id,
                "dateOfCreation" to message.dateOfCreation,
                "userId" to message.userId,
                "messageFrom" to if (author == null) "system" else if (author.id == request.userId) "user" else "executor",
                "isMyMessage" to (message.userId == user.id),
                "author" to mapOf(
                    "name" to author?.let { listOf(it.lastName, it.firstName).filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { "+" + it.phone } },
                    "imageUrl" to "",
                ),
                "messageType" to message.messageType,
                "text" to message.text,
                "file" to message.file,
                "rating" to message.rating,
                "requestStatus" to message.requestStatus,
            )
        },
    )
}

fun BackendServer.requestRoutes() {
    route("GET", "api/v2/requests/check/user/hasMC") { call ->
        mapOf("hasOrganisation" to (companyOf(call.me) != null))
    }

    route("GET", "api/v1/requests/check/hasMC") { call ->
        mapOf("hasMC" to (companyOfHouse(house(call.query("HouseId") ?: fail(400, "HouseId is required")).houseId) != null))
    }

    route("POST", "api/v1/requests/add/MC") { call ->
        val body = call.json()
        val house = house(body.str("houseId") ?: fail(400, "houseId is required"))
        val name = body.str("mcName").orEmpty().ifBlank { fail(400, "mcName is required") }
        val phone = digits(body.str("mcPhoneNumber").orEmpty()).ifEmpty { fail(400, "mcPhoneNumber is required") }
        if (companyOfHouse(house.houseId) != null) fail(400, "The house already has a management company")
        val company = requestStore.companies.firstOrNull { it.name.equals(name, ignoreCase = true) }
            ?: ManagementCompany(newId(), name, phone, mutableListOf(), mutableListOf(phone)).also { requestStore.companies += it }
        company.houses += house.houseId
        Unit
    }

    route("GET", "api/v4/requests") { call ->
        val user = call.me
        val list = if (call.query("FromOrganisation") == "true") {
            val houses = companyOf(user)?.houses ?: fail(403, "You are not staff of a management company", "Forbidden")
            requestStore.requests.filter { it.houseId in houses }
        } else {
            requestStore.requests.filter { it.userId == user.id }
        }
        val counts = listOf("new", "work", "executed", "completed", "rejected", "canceled").associateWith { status -> list.count { it.status == status } }
        mapOf("data" to list.map { requestInfo(it) }, "all" to list.size) + counts
    }

    route("POST", "api/v2/requests/create") { call ->
        val user = call.me
        val body = call.json()
        val apartmentId = body.str("apartmentId") ?: fail(400, "apartmentId is required")
        if (roles.none { it.userId == user.id && it.apartmentId == apartmentId }) fail(403, "Not your address", "Forbidden")
        val house = houseOf(apartmentId)
        if (companyOfHouse(house.houseId) == null) fail(400, "The house has no management company", "NoMC")
        val subCategory = dictionaryItem("RequestCategory", body.str("requestSubCategoryId"))
        val category = dictionaryItem("RequestCategory", body.str("requestCategoryId"))
        if (subCategory.parentId != category.id) fail(400, "The reason is not of this work type")
        val store = requestStore
        val request = ServiceRequest(
            newId(), (++store.lastNumber).toString(), newId(), user.id, apartmentId, house.houseId,
            dictionaryItem("RequestLocation", body.str("requestLocationId")), category, subCategory,
            if (subCategory.id in store.urgent) 1 else 0,
        )
        request.post(null, "txt", body.str("dataMessage"))
        body.str("userMessage")?.takeIf { it.isNotBlank() }?.let { request.post(user.id, "txt", it) }
        store.requests += request
        mapOf("requestId" to request.number, "chatId" to request.chatId)
    }

    route("GET", "api/v2/requests/chat") { call ->
        chatInfo(requestFor(call, call.query("chatId")), call.me, call.query("messageId")?.toIntOrNull())
    }

    route("POST", "api/v1/requests/message/send") { call ->
        val request = requestFor(call, call.text("chatId"))
        if (request.status in listOf("completed", "rejected", "canceled")) fail(400, "The request is closed", "WrongStatus")
        when (call.text("messageType")) {
            "txt" -> request.post(call.me.id, "txt", call.text("text")?.takeIf { it.isNotBlank() } ?: fail(400, "text is required"))
            "img" -> {
                val file = call.files("file").firstOrNull() ?: fail(400, "file is required")
                request.post(call.me.id, "img", null, saveFile(file.bytes, file.filename, file.contentType))
            }
            else -> fail(400, "Unknown messageType")
        }
        Unit
    }

    route("POST", "api/v2/requests/get/to/work") { call ->
        staffAction(call) { request, _ -> request.move(listOf("new", "executed"), "work", "The request is taken to work") }
    }

    route("GET", "api/v1/requests/executorlist") { call ->
        companyOf(call.me)?.executors ?: fail(403, "You are not staff of a management company", "Forbidden")
    }

    route("POST", "api/v1/requests/assignexecutor") { call ->
        val executorId = call.json().str("executorId")
        staffAction(call) { request, _ ->
            val executor = companyOf(call.me)!!.executors.firstOrNull { it.executorID == executorId } ?: fail(404, "No such executor", "NotFound")
            if (request.status !in listOf("new", "work")) fail(400, "The request is ${request.status}", "WrongStatus")
            request.executor = executor
            request.status = "work"
            request.post(null, "txt", "Executor: ${executor.fullName}")
        }
    }

    route("POST", "api/v1/requests/execute") { call ->
        staffAction(call) { request, text -> request.move(listOf("work"), "executed", "The work is done: ${text.orEmpty()}") }
    }

    route("POST", "api/v1/requests/reject") { call ->
        staffAction(call) { request, text -> request.move(listOf("new", "work"), "rejected", "The request is rejected: ${text.orEmpty()}") }
    }

    route("POST", "api/v1/requests/cancel") { call ->
        val body = call.json()
        val request = requestFor(call, body.str("chatId"))
        if (request.userId != call.me.id) fail(403, "Only the requester may cancel", "Forbidden")
        request.move(listOf("new", "work"), "canceled", "The request is canceled: ${body.str("text").orEmpty()}")
    }

    route("POST", "api/v1/requests/rating") { call ->
        val body = call.json()
        val request = requestFor(call, body.str("chatId"))
        if (request.userId != call.me.id) fail(403, "Only the requester may rate", "Forbidden")
        val rating = body.get("ratingValue")?.asInt?.takeIf { it in 1..5 } ?: fail(400, "ratingValue must be 1 to 5")
        if (request.status != "executed") fail(400, "The request is ${request.status}", "WrongStatus")
        request.status = "completed"
        request.post(call.me.id, "rating", body.str("feedback"), rating = rating)
    }
}
