// Stand-in for the backend's form reader: splits a multipart/form-data body into its parts.
package me.brilalia.backend

class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

object Multipart {

    fun parse(contentType: String, body: ByteArray): List<Part> {
        val boundary = contentType.split(';').map { it.trim() }
            .firstOrNull { it.startsWith("boundary=") }
            ?.removePrefix("boundary=")?.trim('"') ?: return emptyList()
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val parts = mutableListOf<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val headerStart = start + delimiter.size + 2
            if (headerStart > body.size || body[start + delimiter.size] == '-'.code.toByte()) break
            val next = indexOf(body, delimiter, headerStart)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
            if (headerEnd in 0 until next) {
                val headers = String(body, headerStart, headerEnd - headerStart, Charsets.UTF_8).split("\r\n")
                    .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
                val disposition = headers["content-disposition"].orEmpty()
                val name = param(disposition, "name")
                if (name != null) {
                    val data = body.copyOfRange(headerEnd + 4, maxOf(headerEnd + 4, next - 2))
                    parts += Part(name, param(disposition, "filename"), headers["content-type"], data)
                }
            }
            start = next
        }
        return parts
    }

    private fun param(header: String, name: String): String? =
        header.split(';').map { it.trim() }
            .firstOrNull { it.startsWith("$name=") }
            ?.removePrefix("$name=")?.trim('"')

    private fun indexOf(data: ByteArray, target: ByteArray, from: Int): Int {
        var i = from
        while (i <= data.size - target.size) {
            var j = 0
            while (j < target.size && data[i + j] == target[j]) j++
            if (j == target.size) return i
            i++
        }
        return -1
    }
}
