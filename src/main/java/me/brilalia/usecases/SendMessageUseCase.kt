/*
 * Sends a chat message as a multipart form. chatId and messageType are always included, while
 * text, one image and rating are added only when given. The image arrives as a content URI string;
 * it is copied into a temp file in the app's external pictures directory, compressed and attached
 * as JPEG. Any failure while preparing the image is logged and rethrown, so the message is never
 * sent without it.
 */
package me.brilalia.usecases

import android.content.Context
import android.net.Uri
import android.os.Environment

import com.google.android.gms.common.util.IOUtils

import id.zelory.compressor.Compressor

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import me.brilalia.api.RequestApi

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import timber.log.Timber

class SendMessageUseCase(
    private val context: Context,
    private val requestApi: RequestApi
) {

    suspend operator fun invoke(chatId: String, messageType: String, text: String? = null, file: String? = null, rating: Int? = null) {
        val body = ArrayList<MultipartBody.Part>()

        body.add(MultipartBody.Part.createFormData("chatId", chatId))
        body.add(MultipartBody.Part.createFormData("messageType", messageType))
        text?.let {
            body.add(MultipartBody.Part.createFormData("text", it))
        }
        file?.let {
            try {
                val currentPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // The name is fixed, so each call overwrites the copy left by the previous one.
                val tempFile = File(currentPath, "temp.png")
                // openInputStream may return null; turning that into FileNotFoundException sends
                // it through the same log-and-rethrow path below.
                val inputStream = context.contentResolver.openInputStream(Uri.parse(file))
                    ?: throw FileNotFoundException(file)
                inputStream.use { input ->
                    FileOutputStream(tempFile).use { output ->
                        IOUtils.copyStream(input, output)
                    }
                }

                val compressedFile = Compressor.compress(context, tempFile)
                val mediaType: MediaType = "image/jpg".toMediaTypeOrNull()!!
                val reqFile: RequestBody = compressedFile.asRequestBody(mediaType)

                // The part takes its file name from temp.png, but its body is the compressed file.
                body.add(MultipartBody.Part.createFormData("file", tempFile.name, reqFile))
            } catch (e: Exception) {
                Timber.e(e)
                throw e
            }
        }
        // The rating is sent as a decimal string, so 5 becomes "5".
        rating?.let { body.add(MultipartBody.Part.createFormData("rating", it.toString())) }

        requestApi.sendMessage(body)
    }
}
