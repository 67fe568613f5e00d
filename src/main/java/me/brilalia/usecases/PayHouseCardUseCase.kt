/*
 * Pays for a house card by copying five fields of the property data into a PayHouseCardRequest. It
 * returns a PayElectronicVoteInfo, the same result type that the electronic vote payment uses.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.api.models.PayHouseCardRequest
import me.brilalia.usecases.models.PayElectronicVoteInfo
import me.brilalia.usecases.models.PropertyDataInfo

class PayHouseCardUseCase(private val paymentApi: PaymentApi) {
    suspend operator fun invoke(propertyData: PropertyDataInfo): PayElectronicVoteInfo {
        // The fields are passed by position, so their order must match the order of the request's
        // constructor parameters.
        return paymentApi.payHouseCard(
            PayHouseCardRequest(
                propertyData.paymentServiceId,
                propertyData.propertyDataId,
                propertyData.conditionPropertyDataId,
                propertyData.sum,
                propertyData.description
            )
        )
    }
}
