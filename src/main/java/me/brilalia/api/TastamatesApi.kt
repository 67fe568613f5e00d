/*
 * Posts a TastamatesRequest body and parses the reply as a list of TastamatInfo.
 */
package me.brilalia.api

import me.brilalia.api.models.TastamatesRequest
import me.brilalia.usecases.models.TastamatInfo
import retrofit2.http.Body
import retrofit2.http.POST

interface TastamatesApi {

    @POST("api/v1/tastamats/list")
    suspend fun getTastamates(
        @Body body: TastamatesRequest
    ): List<TastamatInfo>
}
