/*
 * Immutable screen state: a loading flag and ordered document URI strings.
 */
package me.brilalia.apartments.add.document

import me.brilalia.base.ViewState

internal data class AddApartmentDocumentViewState(
	val isLoading: Boolean = false, val documents: List<String> = listOf()
) : ViewState
