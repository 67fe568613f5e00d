/*
 * Shows menu banners as images that Glide loads from each BannerInfo's image field. The click
 * callback is handed to the base view holder.
 */
package me.brilalia.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemMenuImageBinding
import me.brilalia.usecases.models.BannerInfo

class MenuBannerAdapter(private val onItemClicked: (BannerInfo) -> Unit) :
    BaseAdapter<BannerInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BannerInfo> {
        val binding =
            ItemMenuImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImagesItemViewHolder(binding, onItemClicked)
    }

    private class ImagesItemViewHolder(
        private val viewBinding: ItemMenuImageBinding,
        onItemClicked: (BannerInfo) -> Unit
    ) :
        BaseViewHolder<BannerInfo>(viewBinding.root, onItemClicked) {

        override fun onBind(item: BannerInfo) {
            // The base bind runs first, and the image is loaded after it.
            super.onBind(item)
            Glide.with(viewBinding.root.context).load(item.image)
                .into(viewBinding.imageView)
        }

    }
}
