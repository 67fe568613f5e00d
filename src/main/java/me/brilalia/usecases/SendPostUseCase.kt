/*
 * Publishes a feed post as a multipart form. It holds the Content text, then each image from a
 * list of content URIs, then HouseId. Each image is copied to <index>.jpg in the external pictures
 * directory, compressed and attached as a Files part.
 */
package me.brilalia.usecases

import android.content.Context
import android.net.Uri
import android.os.Environment

import com.google.android.gms.common.util.IOUtils

import id.zelory.compressor.Compressor

import java.io.File
import java.io.FileOutputStream

import me.brilalia.feed.api.FeedApi

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import timber.log.Timber

class SendPostUseCase(private val context: Context, private val feedApi: FeedApi) {

    suspend operator fun invoke(text: String, images: List<String>, houseId: String) {
        val body = ArrayList<MultipartBody.Part>()

        body.add(MultipartBody.Part.createFormData("Content", text))

        // A failing image is logged and skipped rather than rethrown, so the post still goes out
        // with whichever images succeeded, or with none.
        for ((index, image) in images.withIndex()) {
            try {
                val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$index.jpg")

                // A null stream skips the image through continue, but the index still advances, so
                // file names can have gaps: if only images 0 and 2 open, the names are 0.jpg and
                // 2.jpg.
                context.contentResolver.openInputStream(Uri.parse(image))?.use { inputStream ->
                    FileOutputStream(file).use { outputStream -> IOUtils.copyStream(inputStream, outputStream) }
                } ?: continue

                val compressedFile = Compressor.compress(context, file)

                val mediaType: MediaType = "image/jpg".toMediaTypeOrNull()!!
                val requestBody: RequestBody = compressedFile.asRequestBody(mediaType)
                body.add(MultipartBody.Part.createFormData("Files", "$index.jpg", requestBody))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        body.add(MultipartBody.Part.createFormData("HouseId", houseId))

        feedApi.sendPost(body)
    }
}
