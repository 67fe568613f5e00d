/*
 * Defines the single action the bottom-sheet view model emits, which carries the filter items back
 * with their selection flags.
 */
package me.brilalia.bottomsheet

import me.brilalia.base.Action
import me.brilalia.registry.main.model.FilterItem

sealed interface BottomSheetAction : Action {
	class ShowSelectedItems(val items: List<FilterItem>) : BottomSheetAction
}
