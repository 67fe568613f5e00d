/*
 * Lists Zoom meetings. The adapter inflates one ItemZoomMeetingBinding per row and passes its
 * click callback to each holder. Each holder's onBind fills in the row from a MeetingInfo: the
 * title, the countdown, the start time, the duration, the registrant count and the registration
 * status. The countdown text and the start time both come from startTime's millisecond value. The
 * registration status sets both a string and its color.
 */
package me.brilalia.meeting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemZoomMeetingBinding
import me.brilalia.usecases.models.MeetingInfo
import me.brilalia.utils.DateTimeUtils

class ZoomMeetingAdapter(private val onItemClicked: (MeetingInfo) -> Unit) : BaseAdapter<MeetingInfo>() {


    private class ZoomMeetingViewHolder(
        private val viewBinding: ItemZoomMeetingBinding,
        onItemClicked: (MeetingInfo) -> Unit
    ) : BaseViewHolder<MeetingInfo>(viewBinding.root, onItemClicked) {

        override fun onBind(item: MeetingInfo) {
            super.onBind(item)
            viewBinding.apply {
                title.text = item.topic
                // The countdown text joins the formatted amount and its unit with a single space;
                // the unit lookup needs a Context.
                untilStartMeetingTime.text = buildString {
                    append(DateTimeUtils.getFormattedCountdown(item.startTime.time))
                    append(
                        " ",
                    )
                    append(DateTimeUtils.getFormattedCountdownMeasure(root.context, item.startTime.time))
                }
                startMeetingTime.text = DateTimeUtils.getFormattedDateTime(item.startTime.time)
                durationValue.text = item.duration
                registeredAmount.text = item.numberOfRegistrants.toString()
                // Registered rows show you_registered in the accent color; other rows show
                // you_not_registered in the warning color.
                areYouRegistered.text = if (item.isRegistered) {
                    root.context.getString(R.string.you_registered)
                } else {
                    root.context.getString(R.string.you_not_registered)
                }
                areYouRegistered.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        if (item.isRegistered) R.color.accent else R.color.text_warning
                    )
                )
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MeetingInfo> {
        // The row is inflated without attaching it to parent, because the list attaches the
        // returned holder's view itself.
        return ZoomMeetingViewHolder(
            ItemZoomMeetingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClicked
        )
    }
}
