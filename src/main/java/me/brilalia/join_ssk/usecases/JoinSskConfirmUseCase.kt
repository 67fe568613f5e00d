/*
 * Sends an application id and a signature image as multipart form data, reporting only whether the
 * response status was successful.
 */
package me.brilalia.join_ssk.usecases

import java.io.File

import me.brilalia.join_ssk.api.JoinSskApi

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class JoinSskConfirmUseCase(
    private val joinSskApi: JoinSskApi
) {
    suspend operator fun invoke(
        id: String,
        sign: File
    ): Boolean {
        val formData = mutableListOf<MultipartBody.Part>()

        val fileRequestBody = sign.asRequestBody("image/png".toMediaType())

        formData.add(MultipartBody.Part.createFormData("SSKApplicationId", id))
        // The part's file name is taken from the local file, and the body is declared as PNG
        // whatever the file holds.
        formData.add(MultipartBody.Part.createFormData("SignImage", sign.name, fileRequestBody))

        val response = joinSskApi.joinSskConfirm(formData)
        return response.isSuccessful
    }
}
