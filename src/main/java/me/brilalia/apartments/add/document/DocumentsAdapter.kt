/*
 * Adapter that shows each document URI string as an image loaded with Glide. A tap on the image
 * opens that document and a tap on the remove icon removes it, both by passing the item's string
 * back to the caller.
 */
package me.brilalia.apartments.add.document

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemDocumentBinding

internal class DocumentsAdapter(
	private val onItemClicked: (String) -> Unit, private val onRemoveClicked: (String) -> Unit
) : BaseAdapter<String>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
		val binding = ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return DocumentsItemViewHolder(binding, onItemClicked, onRemoveClicked)
	}

	/**
	 * Unlike CompanyAdapter, no click callback goes to the base holder; both listeners are set
	 * here on the holder's own views.
	 */
	private class DocumentsItemViewHolder(
		private val viewBinding: ItemDocumentBinding,
		private val onItemClicked: (String) -> Unit,
		private val onRemoveClicked: (String) -> Unit
	) : BaseViewHolder<String>(viewBinding.root) {

		override fun onBind(item: String) {
			super.onBind(item)
			Glide.with(viewBinding.root.context).load(item).into(viewBinding.documentImageView)
			// Listeners are set again on every bind, so a recycled holder reports the item it
			// currently shows, not an earlier one.
			viewBinding.documentImageView.setOnClickListener { onItemClicked(item) }
			viewBinding.removeImageView.setOnClickListener { onRemoveClicked(item) }
		}
	}
}
