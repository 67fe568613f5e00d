/*
 * Exchanges the current token pair for a new one by POST.
 */
package me.brilalia.network

import retrofit2.http.Body
import retrofit2.http.POST

interface TokenApi {

    @POST("api/v1/users/refresh")
    suspend fun refreshToken(@Body token: Token): Token
}
