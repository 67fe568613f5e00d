/*
 * Renders an incoming text message with the author name, avatar, text and time inside a bubble
 * whose stroke color follows the request status. The avatar's Glide load is released when the
 * holder is recycled.
 */
package me.brilalia.requests.chat.viewholder

import com.bumptech.glide.Glide
import me.brilalia.R
import me.brilalia.databinding.ItemMessageTextReceiverBinding
import me.brilalia.usecases.models.MessageInfo
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.getBorderColor
import me.brilalia.utils.setStrokeColor

class ReceiverTextViewHolder(
    private val binding: ItemMessageTextReceiverBinding
) : MessageItemViewHolder(binding.root) {

    override fun onBind(item: MessageInfo) {
        super.onBind(item)
        // A status missing from the border color map falls back to the default message stroke.
        binding.userMessageLayout.setStrokeColor(
            binding.root.context,
            getBorderColor()[item.requestStatus] ?: R.color.message_stroke
        )

        binding.userNameTextView.text = item.author.name
        binding.userMessageTextView.text = item.text
        binding.userTimeTextView.text = DateTimeUtils.getFormattedTime(item.dateOfCreation.time)

        // The placeholder shows until the avatar arrives, and onViewRecycled cancels the load.
        Glide.with(binding.root)
            .load(item.author.imageUrl)
            .placeholder(R.drawable.placeholder)
            .into(binding.avatarImageView)

        // Returning true marks the long press as consumed, so nothing else handles it.
        binding.userMessageLayout.setOnLongClickListener {
            true
        }
    }

    override fun onViewRecycled() {
        super.onViewRecycled()

        Glide.with(binding.root.context)
            .clear(binding.avatarImageView)
    }
}
