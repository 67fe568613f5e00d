/*
 * Shows a chat's messages in a RecyclerView and picks one of eight view types for each message.
 * getItemViewType classifies each message by sender and type, the injected factory turns that
 * number into a holder, and onBindViewHolder hands the message to that holder. List updates go
 * through ListAdapter diffing. Diffing matches messages by id and rebinds them when MessageInfo's
 * equals reports a difference.
 */
package me.brilalia.requests.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import me.brilalia.requests.chat.viewholder.MessageItemViewHolder
import me.brilalia.usecases.models.MessageInfo

class MessagesAdapter(
    private val viewHolderFactory: (ViewGroup, Int) -> MessageItemViewHolder
) : ListAdapter<MessageInfo, MessageItemViewHolder>(DiffCallback()) {

    /**
     * The fragment's view holder factory matches these values as literal numbers, so changing one
     * here means changing it there too.
     */
    companion object {
        const val MESSAGE_TYPE_UNSUPPORTED = 0
        const val MESSAGE_TYPE_TEXT_RECEIVER = 1
        const val MESSAGE_TYPE_TEXT_SENDER = 2
        const val MESSAGE_TYPE_IMAGE_RECEIVER = 3
        const val MESSAGE_TYPE_IMAGE_SENDER = 4
        const val MESSAGE_TYPE_RATING_RECEIVER = 5
        const val MESSAGE_TYPE_RATING_SENDER = 6
        const val MESSAGE_TYPE_SYSTEM = 7
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        viewHolderFactory(parent, viewType)

    override fun onBindViewHolder(holder: MessageItemViewHolder, position: Int) {
        // currentList is the list last applied through submitList, and position indexes into it.
        val item = currentList[position]
        holder.bind(item)
    }

    override fun getItemCount() = currentList.size

    /**
     * The sender is checked first, so a message from "system" gets type 7 whatever its
     * messageType. Otherwise an "img" message gets 4 when it is the user's own and 3 when it is
     * not, and an unknown messageType falls through to 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position].messageFrom == "system") {
            MESSAGE_TYPE_SYSTEM
        } else {
            val isMyMessage = currentList[position].isMyMessage
            when (currentList[position].messageType) {
                "txt" -> {
                    if (isMyMessage) {
                        MESSAGE_TYPE_TEXT_SENDER
                    } else {
                        MESSAGE_TYPE_TEXT_RECEIVER
                    }
                }
                "rating" -> {
                    if (isMyMessage) {
                        MESSAGE_TYPE_RATING_SENDER
                    } else {
                        MESSAGE_TYPE_RATING_RECEIVER
                    }
                }
                "img" -> {
                    if (isMyMessage) {
                        MESSAGE_TYPE_IMAGE_SENDER
                    } else {
                        MESSAGE_TYPE_IMAGE_RECEIVER
                    }
                }
                else -> {
                    MESSAGE_TYPE_UNSUPPORTED
                }
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<MessageInfo>() {

        /**
         * Identity rests on id alone, so a changed message with the same id is rebound in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: MessageInfo,
            newItem: MessageInfo
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: MessageInfo,
            newItem: MessageInfo
        ) = oldItem == newItem

    }

}
