/*
 * Lists the request statuses, each pairing a string resource id for display with a lowercase type
 * key; ALL is declared first, so its ordinal is 0.
 */
package me.brilalia.requests.list.models

import me.brilalia.R

enum class RequestStatus(val resId: Int, val type: String) {
	ALL(R.string.all, "all"),
	NEW(R.string.status_new, "new"),
	WORK(R.string.status_work, "work"),
	EXECUTED(R.string.status_executed, "executed"),
	COMPLETED(R.string.status_completed, "completed"),
	REJECTED(R.string.status_rejected, "rejected"),
	CANCELED(R.string.status_cancelled, "canceled")
}
