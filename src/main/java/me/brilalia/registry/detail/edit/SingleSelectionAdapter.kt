/*
 * Shows generic items as rows inflated from ItemFilterBinding and labels each row by the item's
 * runtime type. It hands the tap callback to each row's BaseViewHolder.
 */
package me.brilalia.registry.detail.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemFilterBinding
import me.brilalia.registry.detail.edit.models.MainStream
import me.brilalia.registry.detail.edit.models.PhoneType
import me.brilalia.registry.main.model.YesNo

/**
 * T is unconstrained, but only MainStream, PhoneType and YesNo items get a label, and any other
 * type shows blank.
 */
class SingleSelectionAdapter<T>(private val onItemClicked: ((T) -> Unit)) : BaseAdapter<T>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<T> {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SingleSelectionItemViewHolder(viewBinding = binding, onItemClicked = onItemClicked)
    }

    private class SingleSelectionItemViewHolder<T>(
        private val viewBinding: ItemFilterBinding,
        onItemClicked: ((T) -> Unit),
    ) : BaseViewHolder<T>(viewBinding.root, onItemClicked) {

        override fun onBind(item: T) {
            super.onBind(item)
            // The text is chosen per item; for example, a PhoneType row shows its title, and an
            // unlisted type gets an empty string.
            viewBinding.text.setText(
                when (item) {
                    is MainStream -> item.name
                    is PhoneType -> item.title
                    is YesNo -> item.text
                    else -> ""
                }
            )

        }
    }
}
