// Stand-in for the backend's endpoints of the profile, notifications and coupons (UserApi, NotificationsApi, CouponsApi).
package me.brilalia.backend

fun BackendServer.profileRoutes() {
}
