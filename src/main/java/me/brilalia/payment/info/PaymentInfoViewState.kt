/*
 * Immutable screen state; the view model replaces it through copy on every change.
 */
package me.brilalia.payment.info

import androidx.annotation.StringRes
import me.brilalia.base.ViewState
import me.brilalia.usecases.models.AccountInfo
import me.brilalia.usecases.models.City

data class PaymentInfoViewState(
    val isLoading: Boolean = false,
    val cities: List<City> = emptyList(),
    val accounts: List<AccountInfo> = emptyList(),
    @StringRes val message: Int? = null
) : ViewState
