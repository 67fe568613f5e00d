// Stand-in for the backend's address endpoints (ApartmentsApi): seeded cities, streets and houses, and the user's bindings and roles.
package me.brilalia.backend

import java.util.Date

/** Every seeded house: the reference ones and those of the "invitation" seed (house 222, whose premises companies hold). */
val BackendServer.houses: List<House>
    get() = store("houses") { reference.houses + gson.fromJson(seedOf("invitation").get("houses"), Array<House>::class.java).orEmpty() }

fun BackendServer.house(houseId: String): House = houses.firstOrNull { it.houseId == houseId } ?: fail(404, "No such house", "NotFound")

fun BackendServer.houseByExtraId(extraId: Int): House =
    houses.firstOrNull { it.houseExtraId == extraId } ?: fail(404, "No such house", "NotFound")

fun BackendServer.houseOf(apartmentId: String): House =
    houses.firstOrNull { house -> house.placements.any { it.id == apartmentId } } ?: fail(404, "No such apartment", "NotFound")

fun BackendServer.street(house: House): Street = reference.streets.first { it.streetExtraId == house.streetExtraId }

fun BackendServer.city(house: House): City = reference.cities.first { it.code == street(house).cityCode }

fun BackendServer.address(house: House): String = "${street(house).name}, ${house.number}"

fun BackendServer.bind(user: User, house: House) {
    if (bindings.none { it.userId == user.id && it.houseId == house.houseId }) bindings += Binding(user.id, house.houseId)
}

fun BackendServer.addressRoutes() {
    route("GET", "api/v1/cities") {
        mapOf("data" to reference.cities, "code" to reference.cities.size)
    }

    route("GET", "api/v2/streets/remote") { call ->
        val text = call.query("Text").orEmpty()
        val streets = reference.streets
            .filter { it.cityCode == call.query("CityKato") && it.name.contains(text, ignoreCase = true) }
            .map { mapOf("streetExtraId" to it.streetExtraId, "name" to it.name) }
        mapOf("data" to streets, "count" to streets.size)
    }

    route("GET", "api/v2/houses/remote/by/street") { call ->
        val number = call.query("Number").orEmpty()
        houses
            .filter { it.streetExtraId == call.int("StreetExtraId") && street(it).cityCode == call.query("CityKato") }
            .filter { it.number.contains(number, ignoreCase = true) }
            .sortedBy { !it.number.startsWith(number, ignoreCase = true) }
            .map { mapOf("houseExtraId" to it.houseExtraId, "name" to "${city(it).name}, ${address(it)}") }
    }

    route("GET", "api/v1/houses/available/genRoomTypes") { call ->
        val house = houseByExtraId(call.int("HouseExtraId"))
        reference.genRoomTypes.filterKeys { type -> house.placements.any { it.type == type } }
    }

    route("GET", "api/v2/apartments/remote") { call ->
        val house = houseByExtraId(call.int("HouseExtraId"))
        val placements = house.placements
            .filter { reference.genRoomTypes[it.type] == call.query("GenTypeOfRoom") }
            .map { mapOf("id" to it.id, "shortName" to it.shortName) }
        mapOf("count" to placements.size, "data" to placements)
    }

    route("POST", "api/v1/houses/user") { call ->
        bind(call.me, houseByExtraId(call.int("HouseExtraId")))
    }

    route("POST", "api/v3/apartments/role") { call ->
        val user = call.me
        val apartmentId = call.text("apartmentId") ?: fail(400, "apartmentId is required")
        val role = call.text("apartmentRole") ?: fail(400, "apartmentRole is required")
        bind(user, houseOf(apartmentId))
        val files = call.files("files").map { saveFile(it.bytes, it.filename, it.contentType) }
        val status = if (role == "citizen") "approved" else "consider"
        roles.removeAll { it.userId == user.id && it.apartmentId == apartmentId }
        roles += Role(user.id, apartmentId, role, status, files)
        invitationStore.joinings += Joining(user.id, apartmentId, null, Date())
        Unit
    }

    route("GET", "api/v4/houses/role") { call ->
        val user = call.me
        arrive(user)
        val ownerOnly = call.query("IsConfirmedOwner") == "true"
        bindings.filter { it.userId == user.id }.map { house(it.houseId) }
            .map { house ->
                house to roles.filter { role -> role.userId == user.id && house.placements.any { it.id == role.apartmentId } }
                    .filter { !ownerOnly || (it.role in listOf("owner", "confidant") && it.status == "approved") }
            }
            .filter { !ownerOnly || it.second.isNotEmpty() }
            .groupBy { city(it.first).name }
            .map { (city, houses) ->
                mapOf("city" to city, "houses" to houses.map { (house, houseRoles) ->
                    mapOf(
                        "houseId" to house.houseId,
                        "houseExtraId" to house.houseExtraId,
                        "address" to address(house),
                        "houseRoles" to emptyList<Any>(),
                        "apartmentRoles" to houseRoles.map { role ->
                            val placement = house.placements.first { it.id == role.apartmentId }
                            mapOf(
                                "apartmentId" to role.apartmentId,
                                "name" to placement.shortName,
                                "role" to role.role,
                                "status" to role.status,
                                "type" to placement.type,
                            )
                        },
                    )
                })
            }
    }

    route("DELETE", "api/v1/apartments") { call ->
        val user = call.me
        roles.removeAll { it.userId == user.id && it.apartmentId == call.query("apartmentId") }
        Unit
    }

    route("DELETE", "api/v1/houses/user") { call ->
        val user = call.me
        val house = house(call.query("HouseId") ?: fail(400, "HouseId is required"))
        bindings.removeAll { it.userId == user.id && it.houseId == house.houseId }
        roles.removeAll { role -> role.userId == user.id && house.placements.any { it.id == role.apartmentId } }
        Unit
    }
}
