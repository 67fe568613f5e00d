package me.brilalia.base.model

import me.brilalia.di.API_PROPERTY

data class Environment(
	val id: String,
	val restAddress: Address
) {
	/**
	 * Yields the base URL: https plus the string form of restAddress, or the URL that the
	 * brilalia.api setting names, so Retrofit's calls and file paths both go there.
	 */
	override fun toString() = System.getProperty(API_PROPERTY)?.trimEnd('/') ?: "https://$restAddress"

	/**
	 * A path from the backend, such as a file URL, joined to the base URL.
	 */
	operator fun plus(path: String?): String = toString() + path.orEmpty()
}
