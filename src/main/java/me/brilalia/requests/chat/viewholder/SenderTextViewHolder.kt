/*
 * Renders the user's own text message with its text and time and no author details, in a bubble
 * whose stroke follows the request status.
 */
package me.brilalia.requests.chat.viewholder

import me.brilalia.R
import me.brilalia.databinding.ItemMessageTextSenderBinding
import me.brilalia.usecases.models.MessageInfo
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.getBorderColor
import me.brilalia.utils.setStrokeColor

class SenderTextViewHolder(
    private val binding: ItemMessageTextSenderBinding
) : MessageItemViewHolder(binding.root) {

    override fun onBind(item: MessageInfo) {
        super.onBind(item)
        // A status with no entry uses the default stroke color.
        binding.myMessageLayout.setStrokeColor(
            binding.root.context,
            getBorderColor()[item.requestStatus] ?: R.color.message_stroke
        )

        binding.myMessageTextView.text = item.text
        binding.myTimeTextView.text = DateTimeUtils.getFormattedTime(item.dateOfCreation.time)

        // Returning true consumes the long press, which stops any further long-press handling.
        binding.myMessageLayout.setOnLongClickListener {
            true
        }
    }
}
