/*
 * Holds the payment list screen state: a loading flag and the loaded payment entries.
 */
package me.brilalia.payment.list

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.DictionaryInfo

data class PaymentListViewState(
  val isLoading: Boolean = false,
  val payments: List<DictionaryInfo> = emptyList(),
) : ViewState
