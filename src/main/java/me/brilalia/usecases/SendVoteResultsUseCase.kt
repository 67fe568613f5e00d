/*
 * Submits a signed ballot as one multipart form. The form holds the indexed apartment ids, the
 * confirmation code, the questionnaire id, the selected answers grouped by question, and a PNG
 * signature image, and it is sent with VoteApi.sendVoteResults.
 */
package me.brilalia.usecases

import java.io.File

import me.brilalia.api.VoteApi
import me.brilalia.usecases.models.Apartment
import me.brilalia.usecases.models.Question

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SendVoteResultsUseCase(private val voteApi: VoteApi) {

    suspend operator fun invoke(voteId: String, code: String, results: List<Question>, apartments: List<Apartment>, sign: File) {
        val body = ArrayList<MultipartBody.Part>()

        // Only apartments that are selected and have not yet voted are sent, and indices count the
        // filtered items only. For example, with three selected apartments where the first has
        // already voted, the other two go out as Apartments[0] and Apartments[1].
        for ((index, apartment) in apartments.filter {!it.voted && it.selected}.withIndex()) {
            body.add(MultipartBody.Part.createFormData("Apartments[$index]", apartment.id))
        }
        body.add(MultipartBody.Part.createFormData("ConfirmationCode", code))
        body.add(MultipartBody.Part.createFormData("QuestionnaireId", voteId))

        // Questions with no selected answer are dropped, so Results indices stay contiguous;
        // answers are nested as Results[i][Answers][j].
        results.filter { it.answers.any { it.selected } }.forEachIndexed { index, question ->
            body.add(MultipartBody.Part.createFormData("Results[$index][QuestionGuid]", question.id))

            question.answers.filter { it.selected }.forEachIndexed { answerIndex, answer ->
                body.add(MultipartBody.Part.createFormData("Results[$index][Answers][$answerIndex]", answer.id))
            }
        }

        val requestFile = sign.asRequestBody("image/png".toMediaTypeOrNull())

        body.add(MultipartBody.Part.createFormData("SignImage", sign.name, requestFile))

        voteApi.sendVoteResults(body)
    }
}
