/*
 * Turns a hand-drawn signature into a PNG and drives a two-step vote confirmation. Confirming the
 * drawing renders the view into a bitmap, writes it to a temp directory in the app's files,
 * requests a code, then asks the screen to show a confirmation dialog carrying that file. After
 * the code is entered, onSmsConfirmed submits the results with the same file and signals the end
 * of voting. Loading changes reported through handleLoading are copied into VoteSignViewState.
 */
package me.brilalia.vote.sign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import java.io.FileOutputStream
import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.SendVoteCodeUseCase
import me.brilalia.usecases.SendVoteResultsUseCase
import me.brilalia.usecases.models.Apartment
import me.brilalia.usecases.models.Question
import me.brilalia.views.DrawingView

class VoteSignViewModel(
        viewModelDeps: BaseViewModelDependency,
        private val analytics: Analytics,
        private val sendVoteCodeUseCase: SendVoteCodeUseCase,
        private val sendVoteResultsUseCase: SendVoteResultsUseCase
) : BaseViewModel<VoteSignViewState, VoteSignAction>(viewModelDeps, VoteSignViewState()) {

    init {
        analytics.logEvent("voting_sign_opened")
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onClearButtonClicked() {
        analytics.logEvent("voting_sign_cleared")
    }

    fun onConfirmButtonClicked(context: Context, view: DrawingView, voteId: String) {
        // A drawing with at most one path is not accepted as a signature
        if (view.pathIndex <= 1) {
            sendAction(VoteSignAction.ShowSignError)
        } else {
            analytics.logEvent("voting_sign_clicked_confirm")

            // The bitmap matches the view's current size; a zero width or height would make
            // createBitmap throw.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val viewLeft: Int = view.left
            val viewTop: Int = view.top
            val viewRight: Int = view.right
            val viewBottom: Int = view.bottom
            // Re-applies the view's existing bounds before drawing it onto the canvas.
            view.layout(viewLeft, viewTop, viewRight, viewBottom)
            view.draw(canvas)

            val sdcardDir = File(context.filesDir.absolutePath + "/temp/")
            if (!sdcardDir.exists()) {
                sdcardDir.mkdirs()
            }
            // The name is fixed, so each confirmation overwrites the previous signature file.
            val outputFile = File(sdcardDir, "sign.png")
            try {
                FileOutputStream(outputFile).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos)
                }

                // This is reached only after the PNG is written; a write failure is caught below,
                // and then no code is requested.
                sendSmsCode(voteId, outputFile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onSmsConfirmed(
            voteId: String, code: String, results: List<Question>,
            apartments: List<Apartment>, sign: File) {
        analytics.logEvent("voting_sign_confirmed_dialog")
        launchSafe {
            sendVoteResultsUseCase(voteId, code, results, apartments, sign)
            // This is reached only if the submission call returns without throwing.
            sendAction(VoteSignAction.FinishVoting)
        }
    }

    fun onSmsResend(voteId: String) {
        analytics.logEvent("voting_sign_resend_code")
        launchSafe {
            sendVoteCodeUseCase(voteId)
        }
    }

    /**
     * The code request runs first, and the dialog action follows only after it completes.
     */
    private fun sendSmsCode(voteId: String, sign: File) {
        launchSafe {
            sendVoteCodeUseCase(voteId)
            analytics.logEvent("voting_sign_shown_dialog")
            sendAction(VoteSignAction.ShowConfirmationDialog(sign))
        }
    }
}
