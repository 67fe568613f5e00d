// Stand-in for the backend's endpoints of payments: accounts, bills, orders, the bank page and receipts (PaymentApi).
package me.brilalia.backend

fun BackendServer.paymentRoutes() {
}
