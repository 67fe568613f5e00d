/*
 * Fetches a document by path and saves its body as a PDF in the app's external documents
 * directory, returning null on a failed response or any exception.
 */
package me.brilalia.join_ssk.usecases

import android.content.Context
import android.os.Environment

import java.io.File

import kotlin.io.createTempFile

import me.brilalia.join_ssk.api.JoinSskApi

import okio.buffer
import okio.sink

class DownloadDocumentUseCase(
    private val context: Context,
    private val api: JoinSskApi
) {
    suspend operator fun invoke(path: String): File? {
        val response = api.downloadDocument(path)
        return if (response.isSuccessful) {
            try {
                // The server sends the file name in the Content-Description header
                val fileName = response.headers()["Content-Description"]
                    ?.replace("attachment; filename=", "")
                    ?: "ssk_template"

                // The stripped header value becomes the prefix, so "attachment; filename=act"
                // gives a file like act followed by random digits and .pdf; a prefix under three
                // characters throws and lands in the catch.
                val file = createTempFile(
                    fileName,
                    ".pdf",
                    context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                )
                // use closes the sink even on failure; a missing body leaves an empty file that is
                // still returned.
                file.sink().buffer().use { sink ->
                    response.body()?.source()?.let { sink.writeAll(it) }
                }

                return file
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }
}
