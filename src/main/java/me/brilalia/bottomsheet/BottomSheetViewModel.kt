/*
 * Keeps the full item list and the search-filtered list shown on screen. A search filters the full
 * list by name, ignoring case. A tap flips one item's selection in both lists, and confirming
 * sends the full list as an action.
 */
package me.brilalia.bottomsheet

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.registry.main.model.FilterItem

class BottomSheetViewModel(
	baseViewModelDependency: BaseViewModelDependency,
	items: List<FilterItem>
) : BaseViewModel<BottomSheetViewState, BottomSheetAction>(
	baseViewModelDependency,
	BottomSheetViewState()
) {
	
	init {
		setState {
			copy(
				items = items,
				filteredItems = items
			)
		}
	}
	
	fun onSearched(text: String) {
		// Filters the full list rather than the last result, so deleting characters widens the
		// matches again.
		val previousItems = viewState.value?.items ?: return
		setState {
			copy(
				filteredItems = if (text.isEmpty()) previousItems
				else previousItems.filter {
					it.name.contains(text, true)
				}
			)
		}
	}
	
	// Toggles the selection of the item with the same id
	fun onItemSelected(item: FilterItem) {
		val previousItems = viewState.value?.filteredItems ?: return
		val allItems = viewState.value?.items ?: return
		setState {
			copy(
				items = allItems.map {
					if (it.id == item.id) {
						// The flipped copy comes from the tapped item's own flag, so tapping a
						// selected item leaves both copies unselected.
						item.copy(isSelected = !item.isSelected)
					} else it
				},
				filteredItems = previousItems.map {
					if (it.id == item.id) {
						item.copy(isSelected = !item.isSelected)
					} else it
				}
			)
		}
	}
	
	fun confirmClicked() {
		// Sends every item, with its selection flag, whatever the search shows.
		val previousItems = viewState.value?.items ?: return
		sendAction(
			BottomSheetAction.ShowSelectedItems(
				previousItems
			)
		)
	}
	
}
