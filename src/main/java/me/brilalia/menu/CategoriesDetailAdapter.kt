/*
 * Lists categories, with each row showing its name above a nested four-column grid of its
 * subcategories. A click on a subcategory travels from the inner adapter, through the row holder,
 * to the callback given to this adapter. Each bind builds a fresh SubcategoriesAdapter and
 * GridLayoutManager for the inner grid.
 */
package me.brilalia.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemCategoryDetailBinding
import me.brilalia.usecases.models.CategoryInfo
import me.brilalia.usecases.models.SubcategoryInfo

class CategoriesDetailAdapter(private val onSubcategoryClicked: (SubcategoryInfo) -> Unit) : BaseAdapter<CategoryInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CategoryInfo> {
        val binding = ItemCategoryDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoriesDetailViewHolder(binding, onSubcategoryClicked)
    }

    private class CategoriesDetailViewHolder(
        private val viewBinding: ItemCategoryDetailBinding,
        private val onSubcategoryClicked: (SubcategoryInfo) -> Unit
    ) :
        BaseViewHolder<CategoryInfo>(viewBinding.root) {

        override fun onBind(item: CategoryInfo) {
            viewBinding.categoryNameTextView.text = item.name

            // A new inner adapter is created on every bind, so a recycled row cannot keep the
            // previous category's subcategories.
            val categoriesAdapter = SubcategoriesAdapter { onSubcategoryClicked(it) }
            viewBinding.subcategoriesRecyclerView.layoutManager = GridLayoutManager(itemView.context, 4, GridLayoutManager.VERTICAL, false)

            viewBinding.subcategoriesRecyclerView.adapter = categoriesAdapter
            // A null subcategory list shows an empty grid instead of failing.
            categoriesAdapter.setItems(item.items ?: emptyList())
        }
    }
}
