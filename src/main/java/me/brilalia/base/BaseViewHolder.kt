package me.brilalia.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds one item; a tap on the row hands the item to onItemClicked.
 */
open class BaseViewHolder<T>(
    itemView: View,
    private val onItemClicked: ((T) -> Unit)? = null
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: T) = onBind(item)

    open fun onBind(item: T) {
        itemView.setOnClickListener { onItemClicked?.invoke(item) }
    }

    open fun onViewRecycled() = Unit
}
