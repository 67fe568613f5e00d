/*
 * Sends a push-messaging token to the backend as a POST body in one suspending call.
 */
package me.brilalia.api

import me.brilalia.api.models.SaveTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface FirebaseApi {

    @POST("api/v1/firebase/save/token")
    suspend fun saveToken(
        @Body body: SaveTokenRequest
    )
}
