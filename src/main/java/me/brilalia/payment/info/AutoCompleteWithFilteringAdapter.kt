/*
 * Backs an autocomplete list of cities, keeping the shown rows in fullList apart from the source
 * list items. Count and getItem read fullList, so filtering changes what is shown:
 * performFiltering matches against items, and publishResults then replaces the contents of
 * fullList. setItems refills both lists, and setItemSelected and getSelectedItem mark and find one
 * city by its position in the shown list.
 */
package me.brilalia.payment.info

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

import java.util.ArrayList

import me.brilalia.usecases.models.City

class AutoCompleteWithFilteringAdapter(
    context: Context,
    private val items: List<City>
) : ArrayAdapter<City>(
    context,
    android.R.layout.simple_selectable_list_item,
    items
) {

    private val fullList = ArrayList(items)

    override fun getCount(): Int {
        return fullList.size
    }

    override fun getItem(position: Int): City {
        return fullList[position]
    }

    override fun getFilter(): Filter {
        return CityFilter()
    }

    fun setItems(items: List<City>) {
        synchronized(this.items) {
            clear()
            addAll(items)
        }
        fullList.clear()
        fullList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Position indexes the filtered fullList, so it refers to the shown row; cities hidden by the
     * filter keep their flags.
     */
    fun setItemSelected(position: Int) {
        fullList.forEachIndexed { index, city ->
            city.selected = index == position
        }
    }

    fun getSelectedItem(): City? {
        return fullList.find { it.selected }
    }

    private inner class CityFilter : Filter() {
        val result: FilterResults = FilterResults()

        override fun performFiltering(prefix: CharSequence?): FilterResults {
            if (prefix == null || prefix.isEmpty()) {
                result.values = items
                result.count = items.size
            } else {
                val searchStr = prefix.toString().lowercase()
                val filteredItems = ArrayList<City>()
                val snapshot = synchronized(items) { ArrayList(items) }
                snapshot.indices.forEach { i ->
                    val item = snapshot[i]
                    // Matches anywhere in the text, not only at the start: with toString "Paris",
                    // the input "ar" matches.
                    val itemName = item.toString().lowercase()
                    if (itemName.contains(searchStr)){
                        filteredItems.add(item)
                    }
                }
                result.values = filteredItems
                result.count = filteredItems.size
            }
            return result
        }

        override fun publishResults(prefix: CharSequence?, results: FilterResults?) {
            if (results != null && results.values != null) {
                fullList.clear()
                fullList.addAll(results.values as ArrayList<City>)
            }
            // An empty result invalidates the list rather than just refreshing it.
            if (results?.count ?: 0 > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }
}
