/*
 * Drives the signature step for an ERC: it renders the drawing view to a PNG file, asks for an SMS
 * code, and on confirmation uploads the signature with the code before opening the document
 * screen. The view state holds the loading flag and the account's ERC id, which onViewCreated
 * copies from ercManager. The confirmation dialog reads that id from state, so onViewCreated
 * should run before signing. Network calls go through launchSafe.
 */
package me.brilalia.erc.add.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import java.io.FileOutputStream
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.erc.ErcManager
import me.brilalia.usecases.SendErcCodeUseCase
import me.brilalia.usecases.SendErcResultsUseCase
import me.brilalia.views.DrawingView

class AddErcSignatureViewModel(
    baseViewModelDependency : BaseViewModelDependency,
    private val ercManager: ErcManager,
    private val sendErcCodeUseCase: SendErcCodeUseCase,
    private val sendErcResultsUseCase: SendErcResultsUseCase
) : BaseViewModel<AddErcSignatureViewState, AddErcSignatureAction>(
    baseViewModelDependency, AddErcSignatureViewState()
) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Mirrors the base loading flag into the view state so the screen can render it.
        setState { copy(isLoading = isLoading ) }
    }

    fun onViewCreated() {
        setState {
            copy(
                ercId = ercManager.accountErcId
            )
        }
    }

    fun onSignButtonClicked(context: Context, view: DrawingView, ercId: String) {
        // a signature needs more than one drawn path
        if(view.pathIndex<=1) {
            sendAction(AddErcSignatureAction.ShowSignError)
            return
        }
        //save the drawn signature to a temp file
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Lays the view out at its current bounds before drawing it onto the bitmap-backed canvas.
        view.layout(view.left,view.top,view.right,view.bottom)
        view.draw(canvas)
        val tempPath = File( context.filesDir .absolutePath+ "/temp/")
        if (!tempPath.exists()) {
            tempPath.mkdirs()
        }
        // Every signing attempt overwrites the same sign.png.
        val imagePath = File(tempPath, "sign.png")
        try {
            val fos =
                FileOutputStream(imagePath)
            // `use` closes the stream even if compress throws; PNG is lossless, so the quality
            // value 85 has no effect.
            fos.use { bitmap.compress(Bitmap.CompressFormat.PNG, 85, it) }
            // The code is requested only after the file is written, so a write failure is caught
            // below and no code is sent.
            sendSmsCode(ercId,imagePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onClearButtonClicked() {

    }

    fun onSmsConfirmed(ercId: String, sign: File, code: String) {
        launchSafe {
            sendErcResultsUseCase.invoke(ercId, sign, code)
            // Navigates with ercManager's current id, not the ercId argument.
            sendAction(AddErcSignatureAction.OpenErcDocumentScreen(ercManager.accountErcId))
        }
    }

    fun onSmsResend(ercId: String) {
        launchSafe {
            sendErcCodeUseCase.invoke(ercId)
        }
    }

    private fun sendSmsCode(ercId: String,imagePath: File)   {
        launchSafe {
            sendErcCodeUseCase.invoke(ercId)
            // Falls back to an empty id when the state value is null.
            sendAction(AddErcSignatureAction.ShowConfirmationDialog(imagePath, viewState.value?.ercId ?: ""))
        }
    }
}
