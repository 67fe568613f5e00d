/*
 * Loads calendar events for one of two tabs and filters them by topic against typed search text,
 * publishing both through the view state. View creation and tab selection both trigger a load,
 * where id 0 asks for registered events only. The last search text is kept so a reload applies it
 * again, and an empty search sets filteredEvents to null. Loading changes passed to handleLoading
 * are also copied into isLoading.
 */
package me.brilalia.events.calendar

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.events.usecases.GetCalendarUseCase

class EventsCalendarViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getCalendarUseCase: GetCalendarUseCase,
) : BaseViewModel<EventsCalendarViewState, Action>(
    baseViewModelDependency,
    EventsCalendarViewState(),
) {

    private var searchText = ""

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated(id: Int) {
        getCalendarEvents(isMine = id == 0)
    }

    fun onTabSelected(id: Int) {
        getCalendarEvents(isMine = id == 0)
    }

    fun onSearchChanged(text: String) {
        searchText = text
        // Filters the events already in state; if there is no state value yet, the text is still
        // stored and applied after the next load.
        viewState.value?.let { state ->
            setState {
                copy(
                    filteredEvents = if (text.isEmpty()) {
                        null
                    } else {
                        state.events.filter { event -> event.topic.contains(text, ignoreCase = true) }
                    },
                )
            }
        }
    }

    private fun getCalendarEvents(isMine: Boolean) {
        launchSafe {
            val events = getCalendarUseCase(isRegistered = isMine)

            setState {
                copy(
                    events = events,
                    filteredEvents = if (searchText.isNotEmpty()) {
                        // Runs the current search text again over the reloaded events.
                        events.filter { event -> event.topic.contains(searchText, ignoreCase = true) }
                    } else {
                        null
                    },
                )
            }
        }
    }
}
