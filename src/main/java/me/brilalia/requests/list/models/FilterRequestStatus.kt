/*
 * Pairs a request status with a count, one value per status filter entry.
 */
package me.brilalia.requests.list.models

data class FilterRequestStatus(
	val status: RequestStatus,
	val count: Int
)
