// Stand-in for the app's backend: an in-process HTTP server on loopback with its data in memory.
package me.brilalia.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Date
import javax.imageio.ImageIO

class ApiError(val status: Int, message: String, val code: String = "Error") : RuntimeException(message)

fun fail(status: Int, message: String, code: String = "Error"): Nothing = throw ApiError(status, message, code)

class Reply(val status: Int, val body: ByteArray, val contentType: String, val headers: Map<String, String> = emptyMap())

class Route(val method: String, val pattern: Regex, val names: List<String>, val auth: Boolean, val handler: (Call) -> Any?)

class Call(
    val exchange: HttpExchange,
    val user: User?,
    private val pathParams: Map<String, String>,
    private val queryParams: Map<String, List<String>>,
) {
    val bytes: ByteArray by lazy { exchange.requestBody.readBytes() }
    val parts: List<Part> by lazy { Multipart.parse(exchange.requestHeaders.getFirst("Content-Type").orEmpty(), bytes) }
    val me: User get() = user ?: fail(401, "Unauthorized", "Unauthorized")

    fun path(name: String): String = pathParams.getValue(name)
    fun query(name: String): String? = queryParams[name.lowercase()]?.firstOrNull()
    fun int(name: String): Int = query(name)?.toIntOrNull() ?: fail(400, "$name is required")
    fun json(): JsonObject = JsonParser.parseString(String(bytes, Charsets.UTF_8).ifBlank { "{}" }).asJsonObject
    fun text(name: String): String? = parts.firstOrNull { it.name == name && it.filename == null }?.text
    fun files(name: String): List<Part> = parts.filter { it.name == name && it.filename != null }
}

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

class Verify(var approved: Boolean = false, var status: String = "", var message: String = "", var updFromKGD: Boolean = false)

class User(val id: String, val phone: String) {
    var firstName = ""
    var lastName = ""
    var patronymic = ""
    var email = ""
    var iin = ""
    var dateOfBirth: Date? = null
    var imageUrl = ""
    val verify = Verify()
    val pushTokens = mutableSetOf<String>()
}

class Binding(val userId: String, val houseId: String)

class Role(val userId: String, val apartmentId: String, var role: String, var status: String, val files: List<String>)

class Session(val user: User, val token: String, val refreshToken: String, var expired: Boolean = false)

class BackendServer(private val log: PrintStream = System.out) {
    val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create()
    val random = SecureRandom()
    val seed: JsonObject = JsonParser.parseString(readSeed()).asJsonObject
    val reference: Reference = gson.fromJson(seed, Reference::class.java)
    val users = mutableListOf<User>()
    val sessions = mutableMapOf<String, Session>()
    val codes = mutableMapOf<String, String>()
    val bindings = mutableListOf<Binding>()
    val roles = mutableListOf<Role>()
    val files = mutableMapOf<String, Pair<String, ByteArray>>()
    /** Each part's own data (feed, votes, payments, ...), kept under the part's name by its routes file. */
    private val stores = mutableMapOf<String, Any>()
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    lateinit var baseUrl: String
        private set

    init {
        seedImages(seed)
        loginRoutes()
        addressRoutes()
        referenceRoutes()
        profileRoutes()
        meetingRoutes()
        feedRoutes()
        voteRoutes()
        paymentRoutes()
        invitationRoutes()
        registryRoutes()
        requestRoutes()
        ercRoutes()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> store(name: String, create: () -> T): T = stores.getOrPut(name, create) as T

    /** A part's seeded data: its own key in seed.json. */
    fun seedOf(part: String): JsonObject = seed.getAsJsonObject(part) ?: JsonObject()

    fun route(method: String, path: String, auth: Boolean = true, handler: (Call) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex(path.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) })
        routes += Route(method, pattern, names, auth, handler)
    }

    fun start(): String {
        val loopback = InetAddress.getLoopbackAddress()
        val http = HttpServer.create(InetSocketAddress(loopback, 0), 0)
        http.createContext("/") { exchange -> dispatch(exchange) }
        http.start()
        server = http
        baseUrl = "http://${loopback.hostAddress}:${http.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized
    fun expireTokens(phone: String? = null) {
        sessions.values.filter { phone == null || it.user.phone == digits(phone) }.forEach { it.expired = true }
    }

    fun log(line: String) = log.println(line)

    fun newId(): String = (1..16).joinToString("") { "%02x".format(random.nextInt(256)) }

    fun digits(phone: String): String = phone.filter { it.isDigit() }

    fun saveFile(bytes: ByteArray, filename: String?, contentType: String? = null): String {
        val ext = filename?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: "bin"
        val path = "/files/${newId()}.$ext"
        files[path] = (contentType ?: typeOf(path)) to bytes
        return path
    }

    fun issueSession(user: User): Session {
        val session = Session(user, newId() + newId(), newId() + newId())
        sessions[session.token] = session
        return session
    }

    private fun typeOf(path: String) = when (path.substringAfterLast('.').lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "pdf" -> "application/pdf"
        else -> "application/octet-stream"
    }

    private fun dispatch(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) { handle(exchange) }
        } catch (e: ApiError) {
            error(e.status, e.code, e.message.orEmpty())
        } catch (e: JsonSyntaxException) {
            error(400, "BadRequest", e.message.orEmpty())
        } catch (e: IllegalStateException) {
            error(400, "BadRequest", e.message.orEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
            error(500, "InternalError", e.toString())
        }
        try {
            reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            if (reply.body.isNotEmpty()) exchange.responseHeaders.add("Content-Type", reply.contentType)
            exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
        } finally {
            exchange.close()
        }
    }

    private fun error(status: Int, code: String, message: String) =
        json(status, mapOf("code" to code, "message" to message, "Message" to message))

    private fun json(status: Int, value: Any) =
        Reply(status, gson.toJson(value).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

    private fun handle(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.trimStart('/')
        if (method == "GET" && path.startsWith("files/")) {
            val file = files["/" + URLDecoder.decode(path, "UTF-8")] ?: fail(404, "No such file", "NotFound")
            return Reply(200, file.second, file.first)
        }
        val (route, match) = routes.asSequence()
            .filter { it.method == method }
            .mapNotNull { route -> route.pattern.matchEntire(path)?.let { route to it } }
            .firstOrNull() ?: fail(404, "No route for $method /$path", "NotFound")
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val user = token?.let { sessions[it] }?.takeUnless { it.expired }?.user
        if (route.auth && user == null) fail(401, "Unauthorized", "Unauthorized")
        val pathParams = route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
        val result = route.handler(Call(exchange, user, pathParams, query(exchange.requestURI.rawQuery)))
        return when (result) {
            is Reply -> result
            null, is Unit -> Reply(200, ByteArray(0), "")
            else -> json(200, result)
        }
    }

    private fun query(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map { pair ->
            val name = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            name.lowercase() to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }.groupBy({ it.first }, { it.second })

    private fun seedImages(element: JsonElement) {
        when {
            element.isJsonObject -> element.asJsonObject.entrySet().forEach { seedImages(it.value) }
            element.isJsonArray -> element.asJsonArray.forEach { seedImages(it) }
            element.isJsonPrimitive && element.asString.startsWith("/files/") && element.asString.endsWith(".png") -> {
                val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
                val graphics = image.createGraphics()
                graphics.color = Color(element.asString.hashCode() and 0xFFFFFF)
                graphics.fillRect(0, 0, 48, 48)
                graphics.dispose()
                val out = ByteArrayOutputStream()
                ImageIO.write(image, "png", out)
                files[element.asString] = "image/png" to out.toByteArray()
            }
        }
    }

    private fun readSeed(): String {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val file = File(dir, "stubs/backend/me/brilalia/backend/seed.json")
            if (file.isFile) return file.readText()
            dir = dir.parentFile
        }
        return javaClass.getResource("seed.json")?.readText() ?: error("seed.json not found above ${System.getProperty("user.dir")}")
    }
}

/** A one-page PDF with the given lines (ASCII shown as is, other letters as '?'). */
fun pdfOf(lines: List<String>): ByteArray {
    val text = lines.joinToString(" ") { line ->
        val safe = line.map { if (it.code in 32..126 && it !in "()\\") it else '?' }.joinToString("")
        "($safe) Tj 0 -18 Td"
    }
    val stream = "BT /F1 12 Tf 50 780 Td $text ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { index, body ->
        out.length.also { out.append("${index + 1} 0 obj\n$body\nendobj\n") }
    }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

/** A PDF reply under [filename] (at least 3 characters), in both header forms the app reads. */
fun pdfReply(filename: String, text: String) = Reply(
    200, pdfOf(listOf(text)), "application/pdf",
    mapOf("Content-Disposition" to "attachment; filename=$filename", "Content-Description" to "attachment; filename=$filename"),
)
