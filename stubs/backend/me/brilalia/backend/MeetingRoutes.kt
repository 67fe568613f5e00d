// Stand-in for the backend's endpoints of Zoom and offline meetings, the events calendar and parcel lockers (MeetingApi, EventsApi, TastamatesApi).
package me.brilalia.backend

fun BackendServer.meetingRoutes() {
}
