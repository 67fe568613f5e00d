/*
 * Renders the user's own rating message as a status-colored bubble with a star bar and the time.
 * It loads no images, so it needs no recycle cleanup.
 */
package me.brilalia.requests.chat.viewholder

import me.brilalia.R
import me.brilalia.databinding.ItemMessageRatingSenderBinding
import me.brilalia.usecases.models.MessageInfo
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.getBorderColor
import me.brilalia.utils.setStrokeColor

class SenderRatingViewHolder(
    private val binding: ItemMessageRatingSenderBinding
) : MessageItemViewHolder(binding.root) {

    override fun onBind(item: MessageInfo) {
        super.onBind(item)
        binding.myMessageLayout.setStrokeColor(
            binding.root.context,
            getBorderColor()[item.requestStatus] ?: R.color.message_stroke
        )
        // The bar shows whole stars only because the rating goes through toInt. When the rating is
        // null, the bar keeps its previous value.
        item.rating?.let {
            binding.myRatingBar.rating = it.toInt().toFloat()
        }
        binding.myTimeTextView.text = DateTimeUtils.getFormattedTime(item.dateOfCreation.time)
    }
}
