/*
 * Posts a comment or reply as a multipart form through FeedApi and returns whether the response
 * succeeded; each optional field is left out of the form entirely when null.
 */
package me.brilalia.feed.usecases

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import me.brilalia.feed.api.FeedApi

internal class SendCommentUseCase(private val api: FeedApi) {

    suspend operator fun invoke(
        feedId: String,
        commentReplyId: String? = null,
        feedCommentId: String? = null,
        messageType: String,
        text: String? = null,
        file: File? = null
    ): Boolean {
        val requestMap = mutableListOf<MultipartBody.Part>()
        // feedId goes both into the form and, separately, as the first argument of sendComment.
        requestMap.add(
            MultipartBody.Part.createFormData("FeedId", feedId)
        )
        commentReplyId?.let {
            requestMap.add(
                MultipartBody.Part.createFormData("CommentReplyId", it)
            )
        }
        feedCommentId?.let {
            requestMap.add(
                MultipartBody.Part.createFormData("FeedCommentId", it)
            )
        }
        requestMap.add(
            MultipartBody.Part.createFormData("MessageType", messageType)
        )
        text?.let { requestMap.add(MultipartBody.Part.createFormData("Text", it)) }
        // The .jpg suffix is appended to whatever name the file has, so photo becomes photo.jpg
        // and a.png becomes a.png.jpg, and the part is always typed image/jpg.
        file?.let {
            requestMap.add(
                MultipartBody.Part.createFormData(
                    "File",
                    file.name + ".jpg",
                    file.asRequestBody("image/jpg".toMediaType())
                )
            )
        }
        return api.sendComment(feedId, requestMap).isSuccessful
    }

}
