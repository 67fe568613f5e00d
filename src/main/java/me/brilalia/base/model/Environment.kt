package me.brilalia.base.model

data class Environment(
	val id: String,
	val restAddress: Address
) {
	/**
	 * Yields the base URL: https plus the string form of restAddress.
	 */
	override fun toString() = "https://$restAddress"
}
