/*
 * Renders an incoming image message: a bubble stroke colored by request status, the author name,
 * avatar and time, and the image Glide loads from the message's file value. Tapping the bubble
 * passes that file value to the constructor callback. Loads started in onBind are cleared in
 * onViewRecycled, so the two must stay paired.
 */
package me.brilalia.requests.chat.viewholder

import com.bumptech.glide.Glide
import me.brilalia.R
import me.brilalia.databinding.ItemMessageImageReceiverBinding
import me.brilalia.usecases.models.MessageInfo
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.getBorderColor
import me.brilalia.utils.setStrokeColor

class ReceiverImageViewHolder(
    private val binding: ItemMessageImageReceiverBinding,
    private val onItemClicked: (String) -> Unit
) : MessageItemViewHolder(binding.root) {

    override fun onBind(item: MessageInfo) {
        super.onBind(item)
        // A status with no border color entry falls back to the default message stroke.
        binding.userMessageLayout.setStrokeColor(
            binding.root.context,
            getBorderColor()[item.requestStatus] ?: R.color.message_stroke
        )

        // The listener reads item.file when tapped, and a null file makes the tap do nothing.
        binding.userMessageLayout.setOnClickListener {
            item.file?.let {
                onItemClicked.invoke(it)
            }
        }

        binding.userNameTextView.text = item.author.name
        binding.userTimeTextView.text = DateTimeUtils.getFormattedTime(item.dateOfCreation.time)

        Glide.with(binding.root.context)
            .load(item.author.imageUrl)
            .placeholder(R.drawable.placeholder)
            .into(binding.avatarImageView)

        Glide.with(binding.root.context)
            .load(item.file)
            .placeholder(R.drawable.placeholder)
            .into(binding.userImageView)
    }

    override fun onViewRecycled() {
        super.onViewRecycled()

        // Clearing both views cancels pending loads, so a late result cannot land in a reused row.
        Glide.with(binding.root.context)
            .clear(binding.avatarImageView)
        Glide.with(binding.root.context)
            .clear(binding.userImageView)
    }
}
