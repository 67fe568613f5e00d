/*
 * Sends a profile update to UserApi as multipart form data, optionally with a compressed avatar
 * photo. invoke first builds the six text parts with createFormData. If a content Uri string is
 * given, it copies that content to temp.jpg in the app's external pictures directory, compresses
 * it with Compressor and wraps it as the "Photo" part. Any exception while preparing the photo
 * leaves the avatar null, and the update still goes out with the text fields.
 */
package me.brilalia.usecases

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.google.android.gms.common.util.IOUtils
import id.zelory.compressor.Compressor
import me.brilalia.api.UserApi
import me.brilalia.usecases.models.UserInfo
import me.brilalia.utils.DateTimeUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

class UpdateUserUseCase(private val context: Context, private val userApi: UserApi) {
    /**
     * A null uriString skips the photo block entirely, so only the form fields are sent.
     */
    suspend operator fun invoke(userInfo: UserInfo, uriString: String?) {
        val parts: List<MultipartBody.Part> = createFormData(userInfo)
        var avatar: MultipartBody.Part? = null
        try {
            uriString?.let {
                // The fixed name means each call overwrites the copy left by the previous one.
                val temp = File(
                    context.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES
                    ),
                    "temp.jpg"
                )
                // Compressor takes a File, so the content Uri is copied to disk first; a null
                // stream skips the photo.
                context.contentResolver.openInputStream(Uri.parse(it))?.use { stream ->
                    FileOutputStream(temp).use { out -> IOUtils.copyStream(stream, out) }
                } ?: return@let
                // The compressed result is a separate file, but the part's filename below still
                // comes from temp, so the server sees "temp.jpg".
                val compressedImageFile = Compressor.compress(context, temp)
                val requestFile = compressedImageFile
                    .asRequestBody("image/jpg".toMediaType())
                avatar = MultipartBody.Part.createFormData("Photo", temp.name, requestFile)
            }
        } catch (e: Exception) {
            // The photo is optional: on failure the profile is sent without it
        }
        // avatar is null here when no Uri was given, the stream could not be opened, or any step
        // of the photo handling threw.
        userApi.updateUser(parts, avatar)
    }

    /**
     * Every field is added even when it is null, sent as an empty string, so the request always
     * carries all six keys; for example, a null firstName yields Firstname="". DateOfBirth is
     * formatted from the date's time value by DateTimeUtils.
     */
    private fun createFormData(userInfo: UserInfo): List<MultipartBody.Part> {
        with(ArrayList<MultipartBody.Part>()) {
            add(MultipartBody.Part.createFormData("Firstname", userInfo.firstName ?: ""))
            add(MultipartBody.Part.createFormData("Lastname", userInfo.lastName ?: ""))
            add(MultipartBody.Part.createFormData("Patronymic", userInfo.patronymic ?: ""))
            add(MultipartBody.Part.createFormData("Email", userInfo.email ?: ""))
            add(MultipartBody.Part.createFormData("IdentityNumber", userInfo.iin ?: ""))
            add(
                MultipartBody.Part.createFormData(
                    "DateOfBirth",
                    userInfo.dateOfBirth?.let { DateTimeUtils.getFormattedDate(it.time) } ?: ""
                )
            )
            // Returns the filled list from inside the with block, so the function body needs no
            // other return.
            return this
        }
    }
}
