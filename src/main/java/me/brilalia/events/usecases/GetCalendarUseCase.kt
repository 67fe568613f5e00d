/*
 * Fetches calendar entries from the events API, passing the isRegistered filter through unchanged.
 */
package me.brilalia.events.usecases

import me.brilalia.events.api.EventsApi
import me.brilalia.events.usecases.models.CalendarInfo

class GetCalendarUseCase(
    private val eventsApi: EventsApi,
) {
    suspend operator fun invoke(isRegistered: Boolean): List<CalendarInfo> =
        eventsApi.getCalendar(isRegistered = isRegistered)
}
