/*
 * Turns a drawn signature into a PNG file in app-private storage and sends it, with the join id,
 * to the confirmation use case. On success it emits OpenDocumentScreen. If too little was drawn,
 * it emits ShowSignError and does no work.
 */
package me.brilalia.join_ssk.request.sign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import java.io.FileOutputStream
import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.join_ssk.usecases.JoinSskConfirmUseCase
import me.brilalia.views.DrawingView

class JoinSskSignatureViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val joinSskConfirmUseCase: JoinSskConfirmUseCase
) : BaseViewModel<JoinSskSignatureViewState, Action>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = JoinSskSignatureViewState()
) {

    /**
     * Copies the loading flag into the view state, which the fragment shows as a progress bar.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onSignButtonClicked(context: Context, view: DrawingView, id: String) {
        // A pathIndex of 1 or less counts as unsigned, so nothing is rendered, written or sent.
        if (view.pathIndex <= 1) {
            sendAction(JoinSskSignatureAction.ShowSignError)
        } else {
            val bitmap =
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Lays the view out again at its current bounds before draw renders it into a bitmap
            // of the same width and height.
            view.layout(view.left, view.top, view.right, view.bottom)
            view.draw(canvas)

            val folder = File(context.filesDir.absolutePath + "/temp/")
            if (!folder.exists()) {
                folder.mkdirs()
            }
            // The name is fixed, so each submission overwrites the previous file.
            val file = File(folder, "sign.png")

            // A failure while writing is only printed, so no request is launched and no action
            // reaches the screen.
            try {
                FileOutputStream(file).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 85, fileOutputStream)
                }
                launchSafe {
                    val isSuccess = joinSskConfirmUseCase.invoke(id, file)
                    // A false result sends nothing, so the user stays on this screen with no
                    // dialog.
                    if (isSuccess)
                        sendAction(JoinSskSignatureAction.OpenDocumentScreen(id))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
