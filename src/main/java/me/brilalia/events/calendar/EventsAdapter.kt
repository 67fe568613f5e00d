/*
 * Binds CalendarInfo items into event rows for a BaseAdapter list, and hands the click callback to
 * each view holder. Each row takes its indicator color, type label and label color from
 * meetingType, then shows the topic and the formatted start time.
 */
package me.brilalia.events.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemCalendarEventBinding
import me.brilalia.events.usecases.models.CalendarInfo
import me.brilalia.utils.DateTimeUtils

class EventsAdapter(private val onItemClicked: (CalendarInfo) -> Unit) : BaseAdapter<CalendarInfo>() {
    private class EventItemViewHolder(
        private val viewBinding: ItemCalendarEventBinding,
        onItemClicked: (CalendarInfo) -> Unit
    ) : BaseViewHolder<CalendarInfo>(viewBinding.root, onItemClicked) {

        /**
         * meetingType 1 selects the online string and primary_blue; any other value, including 2,
         * gets the offline string and color.
         */
        override fun onBind(item: CalendarInfo) {
            super.onBind(item)
            with(viewBinding) {
                indicator.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        if (item.meetingType == 1) R.color.primary_blue else R.color.offline
                    )
                )
                type.text = root.context.getString(
                    if (item.meetingType == 1) R.string.online else R.string.offline
                )
                type.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        if (item.meetingType == 1) R.color.primary_blue else R.color.offline
                    )
                )
                topic.text = item.topic
                startTime.text = DateTimeUtils.getFormattedTime(item.startTime.time)
            }
        }
    }

    /**
     * Every row uses the same view holder, so viewType is ignored; the binding is inflated with
     * attachToParent set to false, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CalendarInfo> =
        EventItemViewHolder(
            ItemCalendarEventBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked
        )
}
