/*
 * Keeps its own list of items. setItems replaces the whole list and redraws every row, and binding
 * hands each row the item at its position.
 */
package me.brilalia.base

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over data; subclasses only make the view holders.
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    protected val data = mutableListOf<T>()

    var items: List<T>
        get() = data
        /**
         * JvmName keeps this setter from clashing on the JVM with the setItems function; both
         * replace the list.
         */
        @JvmName("assignItems") set(value) = setItems(value)

    fun setItems(items: List<T>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = data[position]

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = holder.bind(data[position])

    override fun onViewRecycled(holder: BaseViewHolder<T>) = holder.onViewRecycled()
}
