package me.brilalia.events.calendar

import me.brilalia.base.ViewState
import me.brilalia.events.usecases.models.CalendarInfo

/**
 * The view model reads an empty filteredEvents as no active search.
 */
data class EventsCalendarViewState(
    val isLoading: Boolean = false,
    val events: List<CalendarInfo> = emptyList(),
    val filteredEvents: List<CalendarInfo> = emptyList(),
) : ViewState
