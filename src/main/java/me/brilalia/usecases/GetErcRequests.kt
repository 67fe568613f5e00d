/*
 * Returns the ERC request list by delegating directly to ErcApi.getRequests.
 */
package me.brilalia.usecases

import me.brilalia.api.ErcApi
import me.brilalia.usecases.models.ErcRequestInfo

class GetErcRequests(private val ercApi: ErcApi) {

    suspend operator fun invoke(): List<ErcRequestInfo> = ercApi.getRequests()
}
