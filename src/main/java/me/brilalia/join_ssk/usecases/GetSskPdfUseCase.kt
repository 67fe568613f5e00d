/*
 * Requests the PDF for an organisation id and writes it to a temp file in the app's external
 * documents directory; a non-success response or any exception gives null.
 */
package me.brilalia.join_ssk.usecases

import android.content.Context
import android.os.Environment

import java.io.File

import kotlin.io.createTempFile

import me.brilalia.join_ssk.api.JoinSskApi

import okio.buffer
import okio.sink

class GetSskPdfUseCase(
    private val context: Context,
    private val joinSskApi: JoinSskApi
) {
    suspend operator fun invoke(organisationId: String): File? {
        val response = joinSskApi.getSSKPdf(organisationId)
        return if (response.isSuccessful) {
            try {
                // The server sends the file name in the Content-Description header
                val fileName = response.headers()["Content-Description"]
                    ?.replace("attachment; filename=", "")
                    ?: "ssk_temp"

                // Without the header the prefix is "ssk_temp"; createTempFile appends random
                // digits and ".pdf", and uses the system temp directory when getExternalFilesDir
                // returns null.
                val file = createTempFile(
                    fileName,
                    ".pdf",
                    context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                )
                file.sink().buffer().use { sink ->
                    response.body()?.source()?.let { sink.writeAll(it) }
                }

                file
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }
}
