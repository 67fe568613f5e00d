/*
 * Shows DictionaryInfo entries as reason rows. Each row has the short name as its title and the
 * full name as its detail. A click on a row is passed on through the callback the fragment
 * supplies.
 */
package me.brilalia.requests.create.reason

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemReasonBinding
import me.brilalia.usecases.models.DictionaryInfo

class CreateRequestReasonAdapter(
    private val onItemClicked: (DictionaryInfo) -> Unit,
) : BaseAdapter<DictionaryInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<DictionaryInfo> {
        val binding = ItemReasonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The click callback goes to the BaseViewHolder constructor and is not used directly here.
        return ReasonViewHolder(binding, onItemClicked)
    }

    private class ReasonViewHolder(
        private val viewBinding: ItemReasonBinding,
        onItemClicked: (DictionaryInfo) -> Unit,
    ) : BaseViewHolder<DictionaryInfo>(viewBinding.root, onItemClicked) {
        override fun onBind(item: DictionaryInfo) {
            // The base onBind runs before the texts are set, so whatever the base class does for
            // each item still happens.
            super.onBind(item)

            with(viewBinding) {
                reasonTitleTextView.text = item.shortName
                detailReasonTextView.text = item.name
            }
        }
    }
}
