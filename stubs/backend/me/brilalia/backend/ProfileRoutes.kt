// Stand-in for the backend's endpoints of the profile, notifications and coupons (UserApi, NotificationsApi, CouponsApi).
package me.brilalia.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Each user's notifications by phone (seeded; the backend adds more as things happen), and the seeded coupons. */
class ProfileStore(seed: JsonObject) {
    val notifications: MutableMap<String, MutableList<JsonObject>> = seed.getAsJsonObject("notifications")?.entrySet()
        ?.associate { (phone, list) -> phone to list.asJsonArray.map { it.asJsonObject }.toMutableList() }.orEmpty().toMutableMap()
    val coupons: JsonArray = seed.getAsJsonArray("coupons") ?: JsonArray()
}

val BackendServer.profileStore get() = store("profile") { ProfileStore(seedOf("profile")) }

fun BackendServer.profileRoutes() {
    route("GET", "api/v1/firebase/list") { call ->
        profileStore.notifications[call.me.phone].orEmpty().sortedByDescending { it.str("date") }
    }

    route("GET", "api/v1/discount/showcoupon") {
        profileStore.coupons
    }
}
