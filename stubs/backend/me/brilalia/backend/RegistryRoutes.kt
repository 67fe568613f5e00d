// Stand-in for the backend's endpoints of the organisation registry and SSK membership (RegistryApi, JoinSskApi).
package me.brilalia.backend

fun BackendServer.registryRoutes() {
}
