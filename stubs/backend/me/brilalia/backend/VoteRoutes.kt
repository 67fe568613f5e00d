// Stand-in for the backend's endpoints of votings, signing, the dashboard and QR checks (VoteApi).
package me.brilalia.backend

fun BackendServer.voteRoutes() {
}
