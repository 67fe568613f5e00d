/*
 * Immutable payment screen state with loading and error flags, an error counter and two data
 * models.
 */
package me.brilalia.payment.housecard

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.PayElectronicVoteInfo
import me.brilalia.usecases.models.PropertyDataInfo

/**
 * Every field has a default, so a no-argument call builds the initial state.
 */
data class HouseCardPaymentViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isFinalError: Boolean = false,
    val errorCount: Int = 0,
    val propertyData: PropertyDataInfo = PropertyDataInfo(),
    val payInfo: PayElectronicVoteInfo = PayElectronicVoteInfo()
) : ViewState
