/*
 * Adapter for a list of placement entries: it inflates one company row per item and shows the
 * entry's short name. The click callback is passed to the base view holder instead of being set on
 * a view here.
 */
package me.brilalia.apartments.add.company

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemCompanyBinding
import me.brilalia.usecases.models.PlacementInfo

internal class CompanyAdapter(private val onItemClicked: (PlacementInfo) -> Unit) :
	BaseAdapter<PlacementInfo>() {

	override fun onCreateViewHolder(
		parent: ViewGroup, viewType: Int
	): BaseViewHolder<PlacementInfo> {
		val binding =
			ItemCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return CompanyItemViewHolder(binding, onItemClicked)
	}

	/**
	 * Receives the click callback only to hand it to BaseViewHolder; the binding is kept so onBind
	 * can reach the title view.
	 */
	private class CompanyItemViewHolder(
		private val viewBinding: ItemCompanyBinding,
		onItemClicked: (PlacementInfo) -> Unit
	) : BaseViewHolder<PlacementInfo>(viewBinding.root, onItemClicked) {

		override fun onBind(item: PlacementInfo) {
			super.onBind(item)
			// The row shows only shortName; other PlacementInfo fields are not displayed.
			viewBinding.title.text = item.shortName
		}
	}
}
