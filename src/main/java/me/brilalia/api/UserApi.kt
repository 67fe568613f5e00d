/*
 * Reads the user profile and updates it with a multipart PUT. The optional photo part is left out
 * of the body when it is null.
 */
package me.brilalia.api

import me.brilalia.usecases.models.UserInfo
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part

interface UserApi {

    @GET("api/v1/users/profile")
    suspend fun getUserProfile(): UserInfo

    @Multipart
    @PUT("api/v1/users")
    suspend fun updateUser(
        @Part body: List<MultipartBody.Part>,
        @Part photo: MultipartBody.Part?,
    )
}
