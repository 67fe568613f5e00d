// Stand-in for the backend's endpoints of service requests and their chat (RequestApi).
package me.brilalia.backend

fun BackendServer.requestRoutes() {
}
