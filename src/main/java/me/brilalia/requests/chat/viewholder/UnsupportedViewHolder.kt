/*
 * Renders a message using only its author name, avatar and time, leaving out its text, file and
 * rating.
 */
package me.brilalia.requests.chat.viewholder

import com.bumptech.glide.Glide
import me.brilalia.R
import me.brilalia.databinding.ItemMessageUnsupportedBinding
import me.brilalia.usecases.models.MessageInfo
import me.brilalia.utils.DateTimeUtils

class UnsupportedViewHolder(
    private val binding: ItemMessageUnsupportedBinding
) : MessageItemViewHolder(binding.root) {

    override fun onBind(item: MessageInfo) {
        super.onBind(item)

        binding.userNameTextView.text = item.author.name
        binding.timeTextView.text = DateTimeUtils.getFormattedTime(item.dateOfCreation.time)

        // The placeholder stays until the avatar arrives, and the load is cancelled in
        // onViewRecycled.
        Glide.with(binding.root.context)
            .load(item.author.imageUrl)
            .placeholder(R.drawable.placeholder)
            .into(binding.avatarImageView)
    }

    override fun onViewRecycled() {
        super.onViewRecycled()

        // Clearing the avatar here keeps a late load from landing in a reused row.
        Glide.with(binding.root.context)
            .clear(binding.avatarImageView)
    }
}
