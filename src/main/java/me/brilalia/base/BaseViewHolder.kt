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

    /**
     * The row's tap is set here, so holders whose onBind leaves out super still hand their item on.
     */
    fun bind(item: T) {
        itemView.setOnClickListener { onItemClicked?.invoke(item) }
        onBind(item)
    }

    open fun onBind(item: T) = Unit

    open fun onViewRecycled() = Unit
}
