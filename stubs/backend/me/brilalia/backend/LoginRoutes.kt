// Stand-in for the backend's login, token and profile endpoints (LoginApi, TokenApi, FirebaseApi, UserApi).
package me.brilalia.backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun BackendServer.userByPhone(phone: String): User? = users.firstOrNull { it.phone == digits(phone) }

fun BackendServer.loginRoutes() {
    route("POST", "api/v1/users/sendcode", auth = false) { call ->
        val body = call.json()
        val phone = digits(body.str("phoneNumber") ?: body.str("phone") ?: body.str("username") ?: "")
        if (phone.isEmpty()) fail(400, "phoneNumber is required")
        val code = "%04d".format(random.nextInt(10000))
        codes[phone] = code
        log("SMS to $phone: $code")
        val user = userByPhone(phone)
        mapOf(
            "registered" to (user != null),
            "hasHouse" to (user != null && bindings.any { it.userId == user.id }),
            "hasIIN" to (user?.iin.orEmpty().isNotEmpty()),
        )
    }

    route("POST", "api/v1/users/login", auth = false) { call ->
        val body = call.json()
        val phone = digits(body.str("username").orEmpty())
        val code = body.str("code")
        if (code == null || codes[phone] != code) fail(400, "Неверный код", "WrongCode")
        codes.remove(phone)
        val user = userByPhone(phone) ?: User(newId(), phone).also { users += it }
        val session = issueSession(user)
        mapOf("token" to session.token, "refreshToken" to session.refreshToken)
    }

    route("POST", "api/v1/users/refresh", auth = false) { call ->
        val body = call.json()
        val old = sessions.values.firstOrNull { it.refreshToken == body.str("refreshToken") }
        if (old == null || (body.str("token") != null && body.str("token") != old.token)) {
            fail(400, "Invalid refresh token", "InvalidToken")
        }
        sessions.remove(old.token)
        val session = issueSession(old.user)
        mapOf("token" to session.token, "refreshToken" to session.refreshToken)
    }

    route("POST", "api/v1/firebase/save/token", auth = false) { call ->
        val body = call.json()
        val firebaseToken = body.str("firebaseToken") ?: fail(400, "firebaseToken is required")
        val user = body.str("token")?.let { sessions[it] }?.user
        user?.pushTokens?.add(firebaseToken)
        log("Push token for ${user?.phone}: $firebaseToken")
        Unit
    }

    route("POST", "api/v2/users/check/bmg") { call ->
        val user = call.me
        val iin = call.json().str("iin")
        if (iin == null) {
            user.verify.approved = true
            user.verify.status = "approved"
        } else {
            if (!iin.matches(Regex("\\d{12}"))) fail(400, "IIN incorrect", "InvalidIin")
            user.iin = iin
        }
        mapOf("isSuccess" to true, "iin" to user.iin, "message" to "")
    }

    route("GET", "api/v1/users/profile") { call ->
        val user = call.me
        mapOf(
            "fullname" to listOf(user.lastName, user.firstName, user.patronymic).filter { it.isNotEmpty() }.joinToString(" "),
            "lastname" to user.lastName,
            "firstname" to user.firstName,
            "patronymic" to user.patronymic,
            "email" to user.email,
            "identityNumber" to user.iin,
            "dateOfBirth" to user.dateOfBirth,
            "imageUrl" to user.imageUrl,
            "currentAddress" to bindings.firstOrNull { it.userId == user.id }?.let { address(house(it.houseId)) }.orEmpty(),
            "verify" to user.verify,
        )
    }

    route("PUT", "api/v1/users") { call ->
        val user = call.me
        call.text("Firstname")?.let { user.firstName = it }
        call.text("Lastname")?.let { user.lastName = it }
        call.text("Patronymic")?.let { user.patronymic = it }
        call.text("Email")?.let { user.email = it }
        call.text("IdentityNumber")?.takeIf { it.isNotBlank() }?.let { user.iin = it }
        call.text("DateOfBirth")?.let { parseDate(it) }?.let { user.dateOfBirth = it }
        call.files("Photo").firstOrNull()?.let { user.imageUrl = saveFile(it.bytes, it.filename, it.contentType) }
        Unit
    }
}

private fun parseDate(text: String): Date? =
    listOf("dd.MM.yyyy", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
        val format = SimpleDateFormat(pattern).apply { timeZone = TimeZone.getTimeZone("UTC"); isLenient = false }
        runCatching { format.parse(text.trim()) }.getOrNull()
    }
