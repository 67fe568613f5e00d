// Stand-in for the backend's endpoints of invitations and staff (ApartmentsApi, OrganisationsApi).
package me.brilalia.backend

fun BackendServer.invitationRoutes() {
}
