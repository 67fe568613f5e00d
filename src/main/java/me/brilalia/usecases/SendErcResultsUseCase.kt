/*
 * Builds a multipart form for an ERC application from its id, a PNG signature file and a
 * confirmation code, then sends the list to ErcApi.sendResults in one suspend call.
 */
package me.brilalia.usecases

import java.io.File

import me.brilalia.api.ErcApi

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SendErcResultsUseCase(private val api: ErcApi) {

    suspend operator fun invoke(ercId: String, sign: File, code: String) {
        val body = ArrayList<MultipartBody.Part>()
        val requestFile = sign.asRequestBody("image/png".toMediaTypeOrNull())

        body.add(MultipartBody.Part.createFormData("ERCApplicationId", ercId))
        // OkHttp reads the file only when the request body is written, so sign must still exist on
        // disk at that point.
        body.add(MultipartBody.Part.createFormData("SignImage", sign.name, requestFile))
        body.add(MultipartBody.Part.createFormData("ConfirmationCode", code))

        api.sendResults(body)
    }

}
