/*
 * Sends an apartment id, a role and optional image URI strings to ApartmentsApi as one multipart
 * request. Each image is copied into a temp file, compressed, and added as a files part.
 */
package me.brilalia.usecases

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.google.android.gms.common.util.IOUtils
import id.zelory.compressor.Compressor
import java.io.File
import java.io.FileOutputStream
import me.brilalia.apartments.api.ApartmentsApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class SendApartmentRoleUseCase(private val context: Context, private val apartmentsApi: ApartmentsApi) {
    suspend operator fun invoke(apartmentId: String, apartmentRole: String, files: List<String>? = null) {
        val parts = mutableListOf<MultipartBody.Part>()
        parts.add(MultipartBody.Part.createFormData("apartmentId", apartmentId))
        parts.add(MultipartBody.Part.createFormData("apartmentRole", apartmentRole))
        files?.forEachIndexed { index, file ->
            try {
                // Names come from the list index, so the first image is 0.jpg, and repeated calls
                // overwrite the same files.
                val tmpFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$index.jpg")

                val inputStream = context.contentResolver.openInputStream(Uri.parse(file))
                // A null stream from the resolver skips this image without adding a part.
                inputStream?.use { input ->
                    FileOutputStream(tmpFile).use { output -> IOUtils.copyStream(input, output) }
                } ?: return@forEachIndexed

                val compressedFile = Compressor.compress(context, tmpFile)
                val requestBody = compressedFile.asRequestBody("image/jpg".toMediaType())

                val part = MultipartBody.Part.createFormData("files", "$index.jpg", requestBody)
                parts.add(part)
            } catch (e: Exception) {
                // Any failing image is only logged, and the request still goes out with the other
                // parts.
                Timber.e(e)
            }
        }

        apartmentsApi.sendApartmentRole(parts)
    }
}
