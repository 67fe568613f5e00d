// Stand-in for the backend's endpoints of Zoom and offline meetings, the events calendar and parcel lockers (MeetingApi, EventsApi, TastamatesApi).
package me.brilalia.backend

import com.google.gson.JsonObject
import java.util.Date
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A seeded meeting; `inHours` is its start counted from the server's start, so seeded meetings stay ahead. */
class Meeting(
    val meetingId: String = "",
    val zoomMeetingId: String? = null,
    val topic: String = "",
    val agenda: String = "",
    val inHours: Long = 0,
    val duration: String = "",
    val numOfRegistrants: Int = 0,
    val joinUrl: String = "",
    val address: String = "",
    val forWhom: List<String> = emptyList(),
)

class MeetingSeed(
    val zoom: MutableList<Meeting> = mutableListOf(),
    val offline: MutableList<Meeting> = mutableListOf(),
    val tastamats: List<JsonObject> = emptyList(),
)

class MeetingStore(val seed: MeetingSeed, private val started: Long = System.currentTimeMillis()) {
    /** The users registered for each meeting, by meeting id. */
    val registrants = mutableMapOf<String, MutableSet<String>>()

    fun start(meeting: Meeting) = Date(started / 60000 * 60000 + meeting.inHours * 3600_000)
    fun registered(meeting: Meeting, user: User) = registrants[meeting.meetingId].orEmpty().contains(user.id)
    fun count(meeting: Meeting) = meeting.numOfRegistrants + registrants[meeting.meetingId].orEmpty().size
}

val BackendServer.meetingStore get() = store("meeting") { MeetingStore(gson.fromJson(seedOf("meeting"), MeetingSeed::class.java)) }

private fun BackendServer.zoomMeeting(id: String?) =
    meetingStore.seed.zoom.firstOrNull { it.meetingId == id } ?: fail(404, "No such meeting", "NotFound")

private fun BackendServer.offlineMeeting(id: String?) =
    meetingStore.seed.offline.firstOrNull { it.meetingId == id } ?: fail(404, "No such meeting", "NotFound")

/** Kilometres between two points on the Earth (haversine). */
private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val rad = Math.PI / 180
    val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lon2 - lon1) * rad / 2).pow(2)
    return 2 * 6371 * asin(sqrt(a))
}

fun BackendServer.meetingRoutes() {
    route("GET", "api/v1/zoom/getMeetingsListByUser") { call ->
        val user = call.me
        val store = meetingStore
        store.seed.zoom.sortedBy { it.inHours }.map {
            mapOf(
                "meetingId" to it.meetingId, "zoomMeetingId" to it.zoomMeetingId, "topic" to it.topic,
                "start_time" to store.start(it), "duration" to it.duration,
                "numOfRegistrants" to store.count(it), "isRegistered" to store.registered(it, user),
            )
        }
    }

    route("GET", "api/v1/zoom/getDetailedMeetingData") { call ->
        val user = call.me
        val store = meetingStore
        val meeting = zoomMeeting(call.query("MeetingId"))
        val registered = store.registered(meeting, user)
        mapOf(
            "meetingId" to meeting.meetingId, "zoomMeetingId" to meeting.zoomMeetingId, "topic" to meeting.topic,
            "agenda" to meeting.agenda, "start_time" to store.start(meeting), "duration" to meeting.duration,
            "numOfRegistrants" to store.count(meeting), "isRegistered" to registered,
            "join_url" to if (registered) meeting.joinUrl else "", "forWhom" to meeting.forWhom,
        )
    }

    route("POST", "api/v1/zoom/registerToMeeting") { call ->
        val meeting = zoomMeeting(call.query("MeetingId"))
        if (meeting.zoomMeetingId != call.query("ZoomMeetingId")) fail(400, "ZoomMeetingId does not match the meeting")
        meetingStore.registrants.getOrPut(meeting.meetingId) { mutableSetOf() }.add(call.me.id)
        Unit
    }

    route("POST", "api/v1/zoom/cancelRegistrationToMeeting") { call ->
        val meeting = zoomMeeting(call.query("MeetingId"))
        meetingStore.registrants[meeting.meetingId]?.remove(call.me.id)
        Unit
    }

    route("GET", "api/v1/offlineMeeting/getDetailedInfo") { call ->
        val user = call.me
        val store = meetingStore
        val meeting = offlineMeeting(call.query("MeetingId"))
        mapOf(
            "meetingId" to meeting.meetingId, "topic" to meeting.topic, "agenda" to meeting.agenda,
            "start_time" to store.start(meeting), "numOfRegistrants" to store.count(meeting),
            "isRegistered" to store.registered(meeting, user), "address" to meeting.address, "forWhom" to meeting.forWhom,
        )
    }

    route("POST", "api/v1/offlineMeeting/registerOfflineMeeting") { call ->
        val meeting = offlineMeeting(call.json().str("meetingId") ?: fail(400, "meetingId is required"))
        meetingStore.registrants.getOrPut(meeting.meetingId) { mutableSetOf() }.add(call.me.id)
        Unit
    }

    route("DELETE", "api/v1/offlineMeeting/deregisterOfflineMeeting") { call ->
        val meeting = offlineMeeting(call.json().str("meetingId") ?: fail(400, "meetingId is required"))
        meetingStore.registrants[meeting.meetingId]?.remove(call.me.id)
        Unit
    }

    route("GET", "api/v1/offlineMeeting/getCalendar") { call ->
        val user = call.me
        val store = meetingStore
        val mine = call.query("isRegistered") == "true"
        val events = (store.seed.zoom.map { 1 to it } + store.seed.offline.map { 2 to it })
            .filter { !mine || store.registered(it.second, user) }
            .sortedBy { it.second.inHours }
            .map { (type, meeting) ->
                mapOf("meetingType" to type, "meetingId" to meeting.meetingId, "topic" to meeting.topic, "start_time" to store.start(meeting))
            }
        val limit = call.query("PageLimit")?.toIntOrNull() ?: events.size.coerceAtLeast(1)
        val page = call.query("PageNumber")?.toIntOrNull() ?: 1
        events.drop((page - 1) * limit).take(limit)
    }

    route("POST", "api/v1/tastamats/list") { call ->
        val body = call.json()
        val latitude = body.get("latitude")?.takeUnless { it.isJsonNull }?.asDouble
        val longitude = body.get("longitude")?.takeUnless { it.isJsonNull }?.asDouble
        val lockers = meetingStore.seed.tastamats.map { it.deepCopy() }
        if (latitude == null || longitude == null) return@route lockers
        lockers.map { it to distance(latitude, longitude, it.get("latitude").asDouble, it.get("longitude").asDouble) }
            .sortedBy { it.second }
            .map { (locker, km) -> locker.apply { addProperty("distance", String.format(Locale.US, "%.1f km", km)) } }
    }
}
