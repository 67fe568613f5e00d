/*
 * Renders an incoming rating message with a status-colored stroke, a star rating, the author name,
 * time and a Glide-loaded avatar. The avatar load is cleared when the holder is recycled.
 */
package me.brilalia.requests.chat.viewholder

import com.bumptech.glide.Glide
import me.brilalia.R
import me.brilalia.databinding.ItemMessageRatingReceiverBinding
import me.brilalia.usecases.models.MessageInfo
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.getBorderColor
import me.brilalia.utils.setStrokeColor

class ReceiverRatingViewHolder(
    private val binding: ItemMessageRatingReceiverBinding
) : MessageItemViewHolder(binding.root) {

    override fun onBind(item: MessageInfo) {
        super.onBind(item)
        binding.userMessageLayout.setStrokeColor(
            binding.root.context,
            getBorderColor()[item.requestStatus] ?: R.color.message_stroke
        )
        // The rating passes through toInt, so the bar shows whole stars only. A null rating leaves
        // the bar at whatever value it already held.
        item.rating?.let {
            binding.userRatingBar.rating = it.toInt().toFloat()
        }
        binding.userNameTextView.text = item.author.name
        binding.userTimeTextView.text = DateTimeUtils.getFormattedTime(item.dateOfCreation.time)

        Glide.with(binding.root)
            .load(item.author.imageUrl)
            .placeholder(R.drawable.placeholder)
            .into(binding.avatarImageView)
    }

    override fun onViewRecycled() {
        super.onViewRecycled()

        // Clearing cancels any pending avatar load, so it cannot appear in the view after reuse.
        Glide.with(binding.root.context)
            .clear(binding.avatarImageView)
    }
}
