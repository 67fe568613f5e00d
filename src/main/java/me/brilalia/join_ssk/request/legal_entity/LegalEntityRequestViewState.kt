/*
 * Screen state whose roles stay empty until the dictionary load replaces them.
 */
package me.brilalia.join_ssk.request.legal_entity

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.DictionaryInfo

data class LegalEntityRequestViewState(
    val isLoading: Boolean = false,
    val roles: List<DictionaryInfo> = emptyList(),
) : ViewState
