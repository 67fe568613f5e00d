package me.brilalia.bottomsheet

import me.brilalia.base.ViewState
import me.brilalia.registry.main.model.FilterItem

/**
 * Holds every filter item and the subset that matches the current search text.
 */
data class BottomSheetViewState(
	val items: List<FilterItem> = emptyList(),
	val filteredItems: List<FilterItem> = emptyList()
) : ViewState
