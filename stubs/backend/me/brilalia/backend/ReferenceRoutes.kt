// Stand-in for the backend's reference data (seed.json) and its dictionary and menu endpoints (DictionariesApi, MenuApi).
package me.brilalia.backend

import com.google.gson.JsonArray

class City(val id: String, val code: String, val name: String, val shortName: String?, val rco: String?)

class Street(val streetExtraId: Int, val cityCode: String, val name: String)

class Placement(val id: String, val shortName: String, val type: String)

class House(val houseId: String, val houseExtraId: Int, val streetExtraId: Int, val number: String, val placements: List<Placement>)

class DictionaryItem(
    val id: String,
    val code: String?,
    val name: String?,
    val shortName: String?,
    val imageUrl: String?,
    val parentId: String?,
    val categories: List<String>?,
)

class Reference(
    val cities: List<City>,
    val streets: List<Street>,
    val houses: List<House>,
    val genRoomTypes: Map<String, String>,
    val dictionaries: Map<String, List<DictionaryItem>>,
    val menu: JsonArray,
    val banner: JsonArray,
)

fun BackendServer.referenceRoutes() {
    route("GET", "api/v1/dictionaries") { call ->
        val parentId = call.query("ParentId")?.takeIf { it.isNotEmpty() }
        val category = call.query("Menu_Category")?.takeIf { it.isNotEmpty() }
        val items = reference.dictionaries[call.query("Code")].orEmpty()
            .filter { it.parentId == parentId }
            .filter { category == null || category in it.categories.orEmpty() }
        val limit = call.query("PageLimit")?.toIntOrNull() ?: items.size.coerceAtLeast(1)
        val page = call.query("Page")?.toIntOrNull() ?: 1
        val data = items.drop((page - 1) * limit).take(limit)
            .map { mapOf("id" to it.id, "code" to it.code, "name" to it.name, "shortName" to it.shortName, "imageUrl" to it.imageUrl) }
        mapOf("data" to data, "count" to items.size)
    }

    route("GET", "api/v2/categories") {
        mapOf("menu" to reference.menu, "banner" to reference.banner)
    }
}
