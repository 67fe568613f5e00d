package me.brilalia.base.model

data class Environment(
	val id: String,
	val restAddress: Address
) {
	/**
	 * Yields the base URL: https plus the string form of restAddress.
	 */
	override fun toString() = "https://$restAddress"

	/**
	 * A path from the backend, such as a file URL, joined to the base URL.
	 */
	operator fun plus(path: String?): String = toString() + path.orEmpty()
}
