/*
 * Returns the Erc account list from ErcApi.getErcAccountList without changing it.
 */
package me.brilalia.usecases

import me.brilalia.api.ErcApi
import me.brilalia.usecases.models.ErcAccountInfo

class GetErcAccountListUseCase(private val ercApi: ErcApi) {
    suspend operator fun invoke(): List<ErcAccountInfo> {
        return ercApi.getErcAccountList()
    }
}
