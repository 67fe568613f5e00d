/*
 * Abstract base that ties each chat message view holder here to MessageInfo items.
 */
package me.brilalia.requests.chat.viewholder

import android.view.View
import me.brilalia.base.BaseViewHolder
import me.brilalia.usecases.models.MessageInfo

abstract class MessageItemViewHolder(itemView: View) : BaseViewHolder<MessageInfo>(itemView)
