package me.brilalia.events.calendar

import me.brilalia.base.ViewState
import me.brilalia.events.usecases.models.CalendarInfo

/**
 * An empty filteredEvents, with no search or no match, shows every event.
 */
data class EventsCalendarViewState(
    val isLoading: Boolean = false,
    val events: List<CalendarInfo> = emptyList(),
    val filteredEvents: List<CalendarInfo> = emptyList(),
) : ViewState
