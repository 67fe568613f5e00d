/*
 * Downloads an Erc document by id and writes it into a new temporary .pdf file in the app's
 * external documents directory, returning that file or null.
 */
package me.brilalia.usecases

import android.content.Context
import android.os.Environment

import java.io.File

import kotlin.io.createTempFile

import me.brilalia.api.ErcApi

import okio.buffer
import okio.sink

class GetErcDocumentUseCase(
    private val context: Context,
    private val ercApi: ErcApi
) {

    suspend operator fun invoke(ercId: String?): File? {
        // Null unless the body is written, so unsuccessful responses and exceptions both return
        // null.
        var tmpFile: File? = null
        val response = ercApi.getDocument(ercId)
        if (response.isSuccessful) {
            try {
                val contentDispositionHeader = response.headers()["Content-Disposition"]

                // For "attachment; filename=bill" the prefix is "bill"; any other header form is
                // kept whole, and no header gives "payment_temp".
                val fileName = contentDispositionHeader?.replace("attachment; filename=", "") ?: "payment_temp"

                // createTempFile adds a unique part between prefix and suffix, so repeated
                // downloads do not overwrite one another; a prefix under three characters makes it
                // throw, and the catch then returns null.
                val file = createTempFile(
                    prefix = fileName,
                    suffix = ".pdf",
                    directory = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                )

                // use closes the sink on failure too; a null body leaves an empty file.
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
