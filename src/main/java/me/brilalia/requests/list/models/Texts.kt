/*
 * Groups six display strings into one immutable value compared by content.
 */
package me.brilalia.requests.list.models

data class Texts(
	val all: String,
	val latest: String,
	val today: String,
	val yesterday: String,
	val forWeek: String,
	val forMonth: String
)
