package me.brilalia.events.calendar

import me.brilalia.base.ViewState
import me.brilalia.events.usecases.models.CalendarInfo

/**
 * filteredEvents is null while there is no search; then every event is shown.
 */
data class EventsCalendarViewState(
    val isLoading: Boolean = false,
    val events: List<CalendarInfo> = emptyList(),
    val filteredEvents: List<CalendarInfo>? = null,
) : ViewState
