// Stand-in for the backend's endpoints of ERC e-receipts (ErcApi).
package me.brilalia.backend

fun BackendServer.ercRoutes() {
}
