/*
 * Downloads a vote's document from VoteApi and saves the response body in the app's external files
 * directory, returning that file or null. The file name is taken from the Content-Disposition
 * header.
 */
package me.brilalia.usecases

import android.content.Context

import java.io.File

import me.brilalia.api.VoteApi

import okio.buffer
import okio.sink

class GetDocumentUseCase(
    private val context: Context,
    private val voteApi: VoteApi
) {
    suspend operator fun invoke(voteId: String?): File? {
        // Stays null unless the body is written, so an unsuccessful response or any exception
        // returns null.
        var tmpFile: File? = null
        val response = voteApi.getDocument(voteId)
        if (response.isSuccessful) {
            try {
                val header = response.headers()["Content-Disposition"]
                // Example: "attachment; filename=report.pdf" gives "report.pdf"; with no header
                // the name is "temp".
                val fileName = header?.replace("attachment; filename=", "") ?: "temp"
                // Only the last path segment is used so the header cannot point outside the directory
                val file = File(context.getExternalFilesDir(null), File(fileName).name)
                // use closes the sink even when writing throws; a null body leaves an empty file,
                // which is still returned.
                file.sink().buffer().use { sink ->
                    response.body()?.source()?.let { sink.writeAll(it) }
                }
                tmpFile = file
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return tmpFile
    }
}
