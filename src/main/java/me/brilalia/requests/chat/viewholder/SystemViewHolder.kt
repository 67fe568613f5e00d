/*
 * Renders a system message's text and time on a background recolored by request status, with no
 * author shown.
 */
package me.brilalia.requests.chat.viewholder

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import me.brilalia.R
import me.brilalia.databinding.ItemMessageSystemBinding
import me.brilalia.usecases.models.MessageInfo
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.getStatusColor

class SystemViewHolder(
    private val binding: ItemMessageSystemBinding
) : MessageItemViewHolder(binding.root) {

    override fun onBind(item: MessageInfo) {
        super.onBind(item)
        binding.textView.text = item.text
        binding.timeTextView.text = DateTimeUtils.getFormattedTime(item.dateOfCreation.time)

        // SRC mode replaces the background drawable's pixels with the status color instead of
        // blending with them. A status missing from the color map uses the unselected color.
        binding.messageLayout.background.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(
                binding.root.context,
                getStatusColor()[item.requestStatus] ?: R.color.unselected
            ), PorterDuff.Mode.SRC
        )
    }
}
