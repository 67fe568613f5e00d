/*
 * Declares three suspending POST calls for sign-in, each with a JSON body. confirmCode returns the
 * Token type from the network package, while the other two return usecase models.
 */
package me.brilalia.api

import me.brilalia.api.models.CheckBmgRequest
import me.brilalia.api.models.ConfirmCodeRequest
import me.brilalia.api.models.SendCodeRequest
import me.brilalia.network.Token
import me.brilalia.usecases.models.BmgInfo
import me.brilalia.usecases.models.CodeInfo
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    @POST("api/v2/users/check/bmg")
    suspend fun checkBmg(
        @Body body: CheckBmgRequest
    ): BmgInfo

    @POST("api/v1/users/sendcode")
    suspend fun sendCode(
        @Body body: SendCodeRequest,
    ): CodeInfo

    @POST("api/v1/users/login")
    suspend fun confirmCode(
        @Body body: ConfirmCodeRequest
    ): Token
}
