/*
 * Shows a searchable list of calendar events under two tabs, and opens the matching meeting screen
 * when an event is tapped. Search text and tab changes go to EventsCalendarViewModel. Its
 * viewState drives the progress bar, the adapter items and a DateSectionDecoration that is rebuilt
 * on each state that has events. The adapter and the section callback receive the same list, the
 * filtered one when present, so headers line up with rows. viewModel.onViewCreated runs only after
 * the observer is registered.
 */
package me.brilalia.events.calendar

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import me.brilalia.R
import me.brilalia.databinding.FragmentEventsCalendarBinding
import me.brilalia.events.offline.OfflineMeetingFragment
import me.brilalia.events.usecases.models.CalendarInfo
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.meeting.MeetingFragment
import me.brilalia.utils.DateTimeUtils
import org.koin.android.viewmodel.ext.android.viewModel
import androidx.fragment.app.Fragment

class EventsCalendarFragment : Fragment(R.layout.fragment_events_calendar) {
    private val binding: FragmentEventsCalendarBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: EventsCalendarViewModel by viewModel()
    /**
     * The adapter is created lazily on first use. Tapping an event opens MeetingFragment for
     * meetingType 1 and OfflineMeetingFragment for 2; other types do nothing.
     */
    private val adapter by lazy {
        EventsAdapter { event ->
            when(event.meetingType) {
                1 -> replaceFragment(MeetingFragment.create(event.meetingId))
                2 -> replaceFragment(OfflineMeetingFragment.create(event.meetingId))
            }
        }
    }
    private val weekDays = intArrayOf(6, 0, 1, 2, 3, 4, 5)
    private val calendarWeeks = emptyMap<Int, IntArray>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            toolbar.setOnMenuItemClickListener { menuItem ->
                when(menuItem.itemId) {
                    R.id.calendar -> {
                        showCalendar()
                    }
                }
                true
            }

            // Only afterTextChanged does any work: after each edit it sends the whole current text
            // to the view model.
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.onSearchChanged(s.toString())
                }

            })

            events.adapter = adapter

            // The tab ids 0 (mine) and 1 (all) are the values that onTabSelected passes to the
            // view model.
            tabs.addTab(tabs.newTab().setId(0).setText(R.string.mine))
            tabs.addTab(tabs.newTab().setId(1).setText(R.string.all))
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { viewModel.onTabSelected(it.id) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
        }
        // With no search all events are shown; a search with no matches shows none.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
            adapter.setItems(state.filteredEvents ?: state.events)

            if (state.events.isNotEmpty()) {
                // Old decorations are removed first; otherwise each state update would stack
                // another set of headers over the list.
                while (binding.events.itemDecorationCount > 0) {
                    binding.events.removeItemDecorationAt(0)
                }
                binding.events.addItemDecoration(
                    DateSectionDecoration(
                        binding.root.context,
                        resources.getDimensionPixelSize(R.dimen.date_decoration_header_height),
                        getSectionCallback(
                            binding.root.context,
                            state.filteredEvents ?: state.events)
                    )
                )
            }
        }
        // The tab position is read after both tabs are added, so it is 0, because TabLayout
        // selects the first tab it receives.
        viewModel.onViewCreated(binding.tabs.selectedTabPosition)
    }

    private fun getSectionCallback(context: Context, events: List<CalendarInfo>): DateSectionDecoration.SectionCallback {
        return object : DateSectionDecoration.SectionCallback {

            override fun isSection(position: Int): Boolean {
                // A position starts a section when it is the first item or its formatted date
                // differs from that of the previous event; e.g. two events with the same formatted
                // date share one header.
                return position == 0 || DateTimeUtils.getFormattedDate(events[position].startTime.time) != DateTimeUtils.getFormattedDate(events[position - 1].startTime.time)
            }

            override fun getSectionHeader(position: Int): String {
                return DateTimeUtils.getFormattedDateWithWeek(context, events[position].startTime)
            }
        }
    }

    /**
     * Each tap on the calendar menu item flips the visibility of calendarLayout.
     */
    private fun showCalendar() {
        with(binding) {
            calendarLayout.isVisible = calendarLayout.isVisible.not()
            if (calendarLayout.isVisible) {
                Calendar.getInstance().set(Calendar.DAY_OF_MONTH, 1)
                val lastDay = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
                Calendar.getInstance().set(Calendar.DAY_OF_MONTH, lastDay)
                Calendar.getInstance()
                LinearLayout(binding.root.context).layoutParams
            }
        }
    }
}
