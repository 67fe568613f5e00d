/*
 * Shows subcategories as a list, with an icon and a name in each row. Each holder passes the click
 * callback to BaseViewHolder.
 */
package me.brilalia.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemCategoryBinding
import me.brilalia.usecases.models.SubcategoryInfo

class SubcategoriesAdapter(
    private val onSubcategoryClicked: (SubcategoryInfo) -> Unit
) : BaseAdapter<SubcategoryInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SubcategoryInfo> {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        return SubcategoryViewHolder(
            viewBinding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false),
            onSubcategoryClicked = onSubcategoryClicked
        )
    }

    private class SubcategoryViewHolder(
        private val viewBinding: ItemCategoryBinding,
        onSubcategoryClicked: (SubcategoryInfo) -> Unit
    ) : BaseViewHolder<SubcategoryInfo>(viewBinding.root, onSubcategoryClicked) {
        override fun onBind(item: SubcategoryInfo) {
            // Binding Glide to the view ties the load to its lifecycle, and into() replaces any
            // earlier request when a recycled row is rebound.
            Glide.with(viewBinding.categoryImageView)
                .load(item.icon?.url)
                .into(viewBinding.categoryImageView)
            viewBinding.categoryTextView.text = item.name
        }
    }
}
