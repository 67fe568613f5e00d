/*
 * Downloads the Erc receipt for an account, year and month and saves it as a temporary .pdf in the
 * external documents directory, returning the file or null on failure.
 */
package me.brilalia.usecases

import android.content.Context
import android.os.Environment

import java.io.File

import kotlin.io.createTempFile

import me.brilalia.api.ErcApi

import okio.buffer
import okio.sink

class GetErcReceiptDocument(
    private val context: Context,
    private val ercApi: ErcApi
){
    suspend operator fun invoke(account: Int, year: Int, month: Int): File? {
        // Set only after the body is written, so any failure leaves it null.
        var tmpFile: File? = null
        val response = ercApi.getReceiptDocument(account, year, month)
        if (response.isSuccessful) {
            try {
                val contentDispositionHeader = response.headers()["Content-Disposition"]

                // Example: attachment; filename="receipt_2.pdf" gives prefix "receipt_2".
                // substringAfter and substringBefore return the whole string when the marker is
                // missing, so only a missing header uses the fallback.
                val fileName = contentDispositionHeader
                    ?.substringAfter("filename=\"")
                    ?.substringBefore(".pdf")
                    ?: "erc_receipt_temp"

                // The ".pdf" cut from the name is added back as the suffix; a name under three
                // characters makes createTempFile throw, which the catch turns into null.
                val file = createTempFile(
                    prefix = fileName,
                    suffix = ".pdf",
                    directory = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                )

                // use closes the sink even when writing fails; a null body leaves an empty file.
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
