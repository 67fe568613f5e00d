// Stand-in for the backend's endpoints of the organisation registry and SSK membership (RegistryApi, JoinSskApi).
package me.brilalia.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

class SskApplication(
    val id: String,
    val applicationId: Int,
    val userId: String,
    val organisationId: String,
    val bin: String,
    val phoneNumber: String,
) {
    var submitted = false
    var applicationDate = Date()
    var isConfirmed: Boolean? = null
    var reasonDescription: String? = null
    var signImage: String? = null
}

class RegistryStore(seed: JsonObject) {
    /** Seeded registry organisations (with their tabs' data), plus companies of premises and applicants. */
    val organisations: MutableList<JsonObject> = seed.getAsJsonArray("organisations")?.map { it.asJsonObject.deepCopy() }?.toMutableList() ?: mutableListOf()
    val byApartment = mutableMapOf<String, String>()
    val applications = mutableListOf<SskApplication>()
}

val BackendServer.registryStore get() = store("registry") { RegistryStore(seedOf("registry")) }

fun BackendServer.organisation(id: String?): JsonObject =
    registryStore.organisations.firstOrNull { it.str("id") == id } ?: fail(404, "No such organisation", "NotFound")

private fun JsonObject.tab(name: String) = getAsJsonObject("tabs")?.get(name)

private fun JsonObject.detail() = deepCopy().apply { remove("tabs"); remove("lat"); remove("lon") }

/** Applies the edit form's parts (registry and join-SSK edits send the same ones) to an organisation. */
private fun BackendServer.edit(organisation: JsonObject, call: Call) {
    listOf("HeadName" to "head", "Representative" to "representative", "ActualAddress" to "actualAddress", "Email" to "email", "Site" to "site")
        .forEach { (part, field) -> call.text(part)?.let { organisation.addProperty(field, it) } }
    listOf("NumOfBranches" to "numOfBranches", "NumOfEmployees" to "numOfEmployees")
        .forEach { (part, field) -> call.text(part)?.let { organisation.addProperty(field, it.toIntOrNull() ?: fail(400, "$part is not a number")) } }
    call.text("CompanyExperienceStartedAt")?.let {
        organisation.addProperty("companyExperienceStartedAt", it)
        organisation.addProperty("companyExperience", it)
    }
    call.text("SSKMainStream")?.let { id ->
        val stream = reference.dictionaries["SSKMainStream"].orEmpty().firstOrNull { it.id == id } ?: fail(400, "Unknown main stream")
        organisation.add("sskMainStream", JsonObject().apply { addProperty("name", stream.name); addProperty("type", stream.id) })
    }
    val phones = call.parts.filter { it.name.startsWith("Phone[") }.groupBy { it.name.substringBefore(']') }
    if (phones.isNotEmpty()) {
        organisation.add("phone", JsonArray().apply {
            phones.values.forEach { parts ->
                val typeId = parts.firstOrNull { it.name.endsWith(".Type") }?.text
                val type = reference.dictionaries["TypePhoneNumber"].orEmpty().firstOrNull { it.id == typeId }
                add(JsonObject().apply {
                    addProperty("type", type?.name.orEmpty())
                    addProperty("typeId", typeId.orEmpty())
                    addProperty("number", parts.firstOrNull { it.name.endsWith(".Number") }?.text.orEmpty())
                })
            }
        })
    }
}

private fun fullName(user: User) = listOf(user.lastName, user.firstName, user.patronymic).filter { it.isNotBlank() }.joinToString(" ")

fun BackendServer.registryRoutes() {
    route("GET", "api/v1/organisations/list") { call ->
        val member = call.query("isMemberSSK")?.toBooleanStrictOrNull()
        registryStore.organisations.filter { it.has("lat") }
            .filter { member == null || (it.get("isMemberSSK")?.asBoolean ?: false) == member }
            .map { mapOf("id" to it.str("id"), "name" to it.str("name"), "cato" to it.str("cato"), "oked" to it.str("oked"), "lat" to it.get("lat").asDouble, "lon" to it.get("lon").asDouble) }
    }

    route("GET", "api/v1/organisations/detailedList") { call -> organisation(call.query("OrganisationId")).detail() }

    route("GET", "api/v1/organisations/detailedListByApartment") { call ->
        val apartmentId = call.query("ApartmentId") ?: fail(400, "ApartmentId is required")
        val house = houseOf(apartmentId)
        val id = registryStore.byApartment.getOrPut(apartmentId) {
            JsonObject().apply {
                addProperty("id", newId())
                addProperty("name", house.placements.first { it.id == apartmentId }.shortName)
                addProperty("address", "${city(house).name}, ${address(house)}")
                add("phone", JsonArray())
                addProperty("declaredDormant", false)
                addProperty("liquidated", false)
            }.also { registryStore.organisations += it }.str("id")!!
        }
        organisation(id).detail()
    }

    route("POST", "api/v1/organisations/editOrganisation") { call ->
        val apartmentId = call.text("ApartmentId") ?: fail(400, "ApartmentId is required")
        val allowed = roles.any { it.userId == call.me.id && it.apartmentId == apartmentId && it.role in listOf("owner", "confidant") && it.status == "approved" }
        if (!allowed) fail(403, "No rights to edit this organisation", "Forbidden")
        edit(organisation(registryStore.byApartment[apartmentId]), call)
        Unit
    }

    route("GET", "api/v1/organisations/getTaxes") { call ->
        val organisation = organisation(call.query("OrganisationId"))
        mapOf("id" to organisation.str("id"), "taxPayments" to (organisation.tab("taxes") ?: JsonArray()))
    }

    route("GET", "api/v1/organisations/getGosZakup") { call ->
        val organisation = organisation(call.query("OrganisationId"))
        mapOf("id" to organisation.str("id"), "gzSupplier" to (organisation.tab("gosZakup") ?: JsonArray()))
    }

    route("GET", "api/v1/organisations/getZakupSK") { call ->
        val organisation = organisation(call.query("OrganisationId"))
        mapOf("id" to organisation.str("id"), "skSupplier" to (organisation.tab("zakupSK") ?: JsonArray()))
    }

    route("GET", "api/v1/organisations/getLicenseByOrganization") { call ->
        organisation(call.query("OrganisationId")).tab("license") ?: fail(404, "No license", "NotFound")
    }

    route("GET", "api/v1/organisations/sskAffilates") { call -> organisation(call.query("OrganisationId")).tab("affiliates") ?: JsonArray() }

    route("GET", "api/v1/organisations/sskAccountantofOrganisation") { call -> organisation(call.query("OrganisationId")).tab("accountants") ?: JsonArray() }

    route("GET", "api/v1/organisations/sskSameAddress") { call ->
        val organisation = organisation(call.query("OrganisationId"))
        registryStore.organisations
            .filter { it !== organisation && it.has("lat") && it.str("address") == organisation.str("address") }
            .map {
                mapOf(
                    "organisationId" to it.str("id"), "headName" to it.str("head"), "identityNumber" to it.str("identityNumber"),
                    "registrationDate" to it.str("registrationDate")?.let { date -> SimpleDateFormat("dd.MM.yyyy").parse(date) }, "phoneNumber" to it.getAsJsonArray("phone")?.firstOrNull()?.asJsonObject?.str("number"),
                    "email" to it.str("email"), "organisationName" to it.str("name"),
                )
            }
    }

    route("POST", "api/v1/ssk-applications/create") { call ->
        val user = call.me
        val body = call.json()
        val type = reference.dictionaries["TypeOfMemberSSK"].orEmpty().firstOrNull { it.id == body.str("typeOfMemberSSK") }
            ?: fail(400, "Unknown type of member")
        val organisation = if (type.code == "UL") {
            val bin = body.str("bin") ?: fail(400, "bin is required")
            registryStore.organisations.firstOrNull { it.str("identityNumber") == bin } ?: fail(400, "This company was not found")
        } else {
            JsonObject().apply {
                addProperty("id", newId())
                addProperty("identityNumber", user.iin)
                addProperty("name", fullName(user))
                addProperty("head", fullName(user))
                addProperty("address", "")
                add("phone", JsonArray())
                addProperty("declaredDormant", false)
                addProperty("liquidated", false)
            }.also { registryStore.organisations += it }
        }
        if (organisation.get("isMemberSSK")?.asBoolean == true) fail(400, "This company is a member of SSKAZ")
        val application = SskApplication(newId(), registryStore.applications.size + 1, user.id, organisation.str("id")!!,
            organisation.str("identityNumber").orEmpty(), "+${user.phone}")
        registryStore.applications += application
        mapOf(
            "id" to application.id, "headName" to organisation.str("head").orEmpty(), "iiN_BIN" to application.bin,
            "organisationName" to organisation.str("name"), "address" to organisation.str("address").orEmpty(),
            "identityNumber" to user.iin, "phoneNumber" to application.phoneNumber, "fullName" to fullName(user),
            "organizationId" to application.organisationId,
        )
    }

    route("POST", "api/v1/ssk-applications/editOrganisation") { call ->
        val id = call.text("OrganizationId") ?: fail(400, "OrganizationId is required")
        if (registryStore.applications.none { it.userId == call.me.id && it.organisationId == id }) fail(403, "No application for this organisation", "Forbidden")
        edit(organisation(id), call)
        Unit
    }

    route("POST", "api/v1/ssk-applications/confirm") { call ->
        val application = registryStore.applications.firstOrNull { it.id == call.text("SSKApplicationId") && it.userId == call.me.id }
            ?: fail(404, "No such application", "NotFound")
        val sign = call.files("SignImage").firstOrNull() ?: fail(400, "SignImage is required")
        application.signImage = saveFile(sign.bytes, sign.filename, sign.contentType)
        application.submitted = true
        application.applicationDate = Date()
        Unit
    }

    route("GET", "api/v1/ssk-applications/getrequests") { call ->
        registryStore.applications.filter { it.userId == call.me.id && it.submitted }.sortedByDescending { it.applicationId }.map {
            mapOf(
                "id" to it.id, "applicationId" to it.applicationId, "isConfirmed" to it.isConfirmed, "applicationDate" to it.applicationDate,
                "phoneNumber" to it.phoneNumber, "iiN_BIN" to it.bin, "reasonDescription" to it.reasonDescription,
                "organisationId" to it.organisationId.takeIf { _ -> it.isConfirmed == true },
            )
        }
    }

    route("GET", "api/v1/ssk-applications/report/{id}") { call ->
        val application = registryStore.applications.firstOrNull { it.id == call.path("id") && it.userId == call.me.id }
            ?: fail(404, "No such application", "NotFound")
        pdfReply("application_${application.applicationId}", "SSK application ${application.applicationId}, BIN ${application.bin}")
    }

    route("GET", "api/v1/ssk-applications/getSSKPdf") { call ->
        val organisation = organisation(call.query("OrganisationId"))
        if (organisation.get("isMemberSSK")?.asBoolean != true) fail(404, "Not a member", "NotFound")
        pdfReply("certificate_${organisation.str("identityNumber")}", "SSK membership certificate: ${organisation.str("name")}")
    }
}
