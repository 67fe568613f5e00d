package me.brilalia.base.model

/**
 * Host and port of the backend; the string form "host:port" follows "https://" in Environment.
 */
data class Address(
	val host: String,
	val port: Int
) {
	override fun toString() = "$host:$port"
}
