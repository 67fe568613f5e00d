/*
 * Saves the body of a successful HTTP response as a PDF in the app's external Documents directory
 * and returns that file. A null or unsuccessful response, or any exception while creating or
 * writing the file, yields null.
 */
package me.brilalia.usecases

import android.content.Context
import android.os.Environment
import java.io.File
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response

class GetFileUseCase(private val context: Context) {

    operator fun invoke(response: Response<ResponseBody>?): File? {
        var file: File? = null
        if (response?.isSuccessful == true) {
            try {
                var fileName = "payment_temp"
                val fileNameHeaderValue = response.headers()["Content-Disposition"]
                if (fileNameHeaderValue != null) {
                    // Keep only the file name from the header value
                    fileName =
                        fileNameHeaderValue.replace("attachment; filename=", "")
                }
                // createTempFile adds a generated unique part between prefix and suffix, so a
                // header of "attachment; filename=receipt" gives a file like receipt123.pdf. A
                // prefix under three characters throws, and the catch turns that into null.
                val temp = createTempFile(
                    fileName,
                    ".pdf",
                    context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                )
                // use closes the sink even when writing fails; with no body, the empty file is
                // still returned.
                temp.sink().buffer().use { sink ->
                    response.body()?.source()?.let { sink.writeAll(it) }
                }
                file = temp
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return file
    }
}
