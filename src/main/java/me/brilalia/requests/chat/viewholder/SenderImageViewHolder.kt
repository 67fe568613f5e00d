/*
 * Renders the user's own image message with no author or avatar. It shows only the status-colored
 * bubble, the time and the image loaded from the message's file value, and a tap passes that value
 * to the callback.
 */
package me.brilalia.requests.chat.viewholder

import com.bumptech.glide.Glide
import me.brilalia.R
import me.brilalia.databinding.ItemMessageImageSenderBinding
import me.brilalia.usecases.models.MessageInfo
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.getBorderColor
import me.brilalia.utils.setStrokeColor

class SenderImageViewHolder(
    private val binding: ItemMessageImageSenderBinding,
    private val onItemClicked: (String) -> Unit
) : MessageItemViewHolder(binding.root) {

    override fun onBind(item: MessageInfo) {
        super.onBind(item)
        binding.myMessageLayout.setStrokeColor(
            binding.root.context,
            getBorderColor()[item.requestStatus] ?: R.color.message_stroke
        )

        // If the file is null at tap time, the callback is not called.
        binding.myMessageLayout.setOnClickListener {
            item.file?.let {
                onItemClicked.invoke(it)
            }
        }
        binding.myTimeTextView.text = DateTimeUtils.getFormattedTime(item.dateOfCreation.time)

        Glide.with(binding.root.context)
            .load(item.file)
            .placeholder(R.drawable.placeholder)
            .into(binding.myImageView)
    }

    override fun onViewRecycled() {
        super.onViewRecycled()

        // Releasing the image load keeps a recycled holder from showing or receiving the old
        // picture.
        Glide.with(binding.root.context)
            .clear(binding.myImageView)
    }
}
