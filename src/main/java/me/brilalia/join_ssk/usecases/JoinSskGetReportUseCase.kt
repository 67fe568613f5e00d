/*
 * Fetches the report for an application id and stores the PDF body in a new temp file under the
 * app's external documents directory, or returns null on failure.
 */
package me.brilalia.join_ssk.usecases

import android.content.Context
import android.os.Environment

import java.io.File

import kotlin.io.createTempFile

import me.brilalia.join_ssk.api.JoinSskApi

import okio.buffer
import okio.sink

class JoinSskGetReportUseCase(
    private val context: Context,
    private val joinSskApi: JoinSskApi
) {
    suspend operator fun invoke(id: String): File? {
        val response = joinSskApi.joinSskReport(id)
        // The body is only read for a success status; other responses return null without touching
        // storage.
        return if (response.isSuccessful) {
            try {
                // The server sends the file name in the Content-Description header
                val fileName = response.headers()["Content-Description"]
                    ?.replace("attachment; filename=", "")
                    ?: "ssk_temp"

                val file = createTempFile(
                    fileName,
                    ".pdf",
                    context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                )
                // writeAll drains the whole body source into the buffered sink, which use closes
                // afterwards, also when an exception is thrown.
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
