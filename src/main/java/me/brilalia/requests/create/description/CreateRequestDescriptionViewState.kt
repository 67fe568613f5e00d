/*
 * Immutable snapshot that the description screen renders; its defaults give an empty summary until
 * setItems copies values from requestManager.
 */
package me.brilalia.requests.create.description

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.AddressLocationInfo
import me.brilalia.usecases.models.DictionaryInfo

data class CreateRequestDescriptionViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val addressItem: AddressLocationInfo = AddressLocationInfo(),
    val placeItem: DictionaryInfo = DictionaryInfo(),
    val categoryItem: DictionaryInfo = DictionaryInfo(),
    val reasonItem: DictionaryInfo = DictionaryInfo(),
): ViewState
