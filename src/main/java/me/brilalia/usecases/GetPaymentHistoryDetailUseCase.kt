/*
 * Downloads one payment history entry by id and saves the response body as a PDF in the app's
 * external Documents directory. It repeats GetFileUseCase's saving steps but makes the request
 * itself. An unsuccessful response, or any exception while creating or writing the file, yields
 * null, while anything thrown by getHistoryDetail propagates to the caller.
 */
package me.brilalia.usecases

import android.content.Context
import android.os.Environment
import java.io.File
import me.brilalia.api.PaymentApi
import okio.buffer
import okio.sink

class GetPaymentHistoryDetailUseCase(
    private val context: Context,
    private val paymentApi: PaymentApi,
) {

    suspend operator fun invoke(id: String): File? {
        var file: File? = null
        val response = paymentApi.getHistoryDetail(id)
        if (response.isSuccessful) {
            try {
                var fileName = "payment_temp"
                val fileNameHeaderValue = response.headers()["Content-Disposition"]
                if (fileNameHeaderValue != null) {
                    // Keep only the file name from the header value
                    fileName =
                        fileNameHeaderValue.replace("attachment; filename=", "")
                }
                // A prefix shorter than three characters makes createTempFile throw, which the
                // catch turns into a null result.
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
