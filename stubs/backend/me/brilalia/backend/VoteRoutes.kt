// Stand-in for the backend's endpoints of votings, signing, the dashboard and QR checks (VoteApi).
package me.brilalia.backend

import java.text.SimpleDateFormat
import java.util.Date

class VoteAnswer(val id: String, val name: String)

class VoteQuestion(val id: String, val name: String, val answers: List<VoteAnswer>)

class Voting(
    val id: String,
    val houseId: String,
    val organizer: String,
    val author: Map<String, String>,
    val title: String,
    val content: String,
    val shortContent: String,
    val dateOfPublication: String,
    val dateOfExpiration: String,
    val questions: List<VoteQuestion>,
) {
    val published: Date get() = parseVoteDate(dateOfPublication)
    val expires: Date get() = parseVoteDate(dateOfExpiration)
    val finished: Boolean get() = expires.before(Date())
}

/** One apartment's vote: cast through the app (Voted) or seeded (also VotedOnPaper, RefusedToVote). */
class VoteResult(
    val qs: Int,
    val key: String,
    val questionnaireId: String,
    val apartmentId: String,
    val voterFullname: String,
    val iin: String,
    val phoneNumber: String,
    val status: String,
    val votingDate: String,
    val answers: Map<String, List<String>>,
    val userId: String? = null,
    val signImage: String? = null,
)

class Certificate(
    val id: String,
    val active: Boolean,
    val certificateNumber: String,
    val fullName: String,
    val fieldActivityName: String,
    val qualificationName: String,
    val dateOfIssue: String,
    val dateOfExpiration: String,
    val certificationCenterName: String,
)

class VoteSeed(
    val votings: List<Voting> = emptyList(),
    val results: List<VoteResult> = emptyList(),
    val actions: Map<String, Map<String, List<String>>> = emptyMap(),
    val certificates: List<Certificate> = emptyList(),
)

class VoteStore(seed: VoteSeed) {
    val votings = seed.votings
    val results = seed.results.toMutableList()
    val actions = seed.actions
    val certificates = seed.certificates
    /** The confirmation code last "sent" to a user for a voting: (userId, questionnaireId) to code. */
    val codes = mutableMapOf<Pair<String, String>, String>()
}

val BackendServer.voteStore get() = store("vote") { VoteStore(gson.fromJson(seedOf("vote"), VoteSeed::class.java)) }

private fun parseVoteDate(text: String): Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text)

private fun showDate(date: Date): String = SimpleDateFormat("dd.MM.yyyy HH:mm").format(date)

private val roomCodes = mapOf("apartment" to "Apartment", "nonResidentialPremises" to "NonResidentialPremises")

fun BackendServer.voting(id: String): Voting = voteStore.votings.firstOrNull { it.id == id } ?: fail(404, "No such questionnaire", "NotFound")

/** The user's apartments (any role) in the voting's house. */
private fun BackendServer.myApartments(user: User, voting: Voting): List<Placement> =
    house(voting.houseId).placements.filter { placement -> roles.any { it.userId == user.id && it.apartmentId == placement.id } }

private fun BackendServer.resultOf(voting: Voting, apartmentId: String): VoteResult? =
    voteStore.results.firstOrNull { it.questionnaireId == voting.id && it.apartmentId == apartmentId }

/** Every apartment of the user there has voted: what the list's card says. */
private fun BackendServer.voted(user: User, voting: Voting): Boolean =
    myApartments(user, voting).let { mine -> mine.isNotEmpty() && mine.all { resultOf(voting, it.id) != null } }

/** Finished, or voted: the detail then offers the report. */
private fun BackendServer.accomplished(user: User, voting: Voting): Boolean = voting.finished || voted(user, voting)

private fun User.fullName(): String =
    listOf(lastName, firstName, patronymic).filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { "+$phone" }

private fun BackendServer.dashboard(voting: Voting): Map<String, Any?> {
    val objects = house(voting.houseId).placements.filter { it.type in roomCodes }.mapIndexed { index, placement ->
        val status = resultOf(voting, placement.id)?.status
            ?: if (roles.any { it.apartmentId == placement.id }) "DidNotVote" else "NoVoter"
        mapOf(
            "id" to "${voting.id}-${placement.id}",
            "apartmentId" to placement.id,
            "name" to placement.shortName,
            "status" to status,
            "actionsOnObject" to voteStore.actions[voting.id]?.get(placement.id).orEmpty(),
            "genTypeOfRoomCode" to roomCodes[placement.type],
            "note" to resultOf(voting, placement.id)?.voterFullname.orEmpty(),
            "sort" to index,
        )
    }
    val count = { status: String -> objects.count { it["status"] == status } }
    val now = System.currentTimeMillis()
    val span = (voting.expires.time - voting.published.time).coerceAtLeast(1)
    val voted = count("Voted") + count("VotedOnPaper")
    return mapOf(
        "author" to voting.author,
        "title" to voting.title,
        "questionnaireID" to voting.id,
        "dateOfPublication" to showDate(voting.published),
        "dateOfExpiration" to showDate(voting.expires),
        "all" to objects.size,
        "voted" to count("Voted"),
        "votedOnPaper" to count("VotedOnPaper"),
        "didNotVote" to count("DidNotVote"),
        "noVoter" to count("NoVoter"),
        "refusedToVote" to count("RefusedToVote"),
        "objects" to objects,
        "timeProgress" to ((now - voting.published.time) * 100.0 / span).coerceIn(0.0, 100.0),
        "voteProgress" to if (objects.isEmpty()) 0.0 else voted * 100.0 / objects.size,
    )
}

fun BackendServer.voteRoutes() {
    route("GET", "api/v3/questionnaires/list") { call ->
        val user = call.me
        val houses = bindings.filter { it.userId == user.id }.map { it.houseId }
        voteStore.votings.filter { it.houseId in houses }.sortedByDescending { it.published }.map { voting ->
            mapOf(
                "id" to voting.id,
                "author" to voting.author,
                "dateOfPublication" to voting.published,
                "dateOfExpiration" to voting.expires,
                "shortContent" to voting.shortContent,
                "numOfQuestions" to voting.questions.size,
                "address" to address(house(voting.houseId)),
                "accomplished" to voted(user, voting),
            )
        }
    }

    route("GET", "api/v2/questionnaires/{questionnaireId}") { call ->
        val user = call.me
        val voting = voting(call.path("questionnaireId"))
        mapOf(
            "id" to voting.id,
            "title" to voting.title,
            "content" to voting.content,
            "address" to address(house(voting.houseId)),
            "accomplished" to accomplished(user, voting),
            "dateOfPublication" to voting.published,
            "dateOfExpiration" to voting.expires,
            "author" to voting.author,
            "hasApartment" to myApartments(user, voting).isNotEmpty(),
        )
    }

    route("GET", "api/v2/questionnaires/apartmentsAnswers/{questionnaireId}") { call ->
        val user = call.me
        val voting = voting(call.path("questionnaireId"))
        mapOf(
            "questions" to voting.questions,
            "apartments" to myApartments(user, voting).map { placement ->
                val result = resultOf(voting, placement.id)
                mapOf(
                    "id" to placement.id,
                    "apartmentName" to placement.shortName,
                    "voted" to (result != null),
                    "voterFullname" to result?.voterFullname,
                )
            },
        )
    }

    route("POST", "api/v1/questionnaires/confirmation/send") { call ->
        val user = call.me
        val voting = voting(call.json().str("questionnaireId") ?: fail(400, "questionnaireId is required"))
        val code = "%04d".format(random.nextInt(10000))
        voteStore.codes[user.id to voting.id] = code
        // The stub only writes the four-digit code to its own log, labelled as an SMS, instead of
        // sending a text message to the user's phone, so a tester reads the code from the server
        // log.
        log("SMS to ${user.phone}: $code")
        Unit
    }

    route("POST", "api/v2/questionnaires/result") { call ->
        val user = call.me
        val voting = voting(call.text("QuestionnaireId") ?: fail(400, "QuestionnaireId is required"))
        val code = call.text("ConfirmationCode")
        if (code == null || voteStore.codes[user.id to voting.id] != code) fail(400, "Неверный код", "WrongCode")
        if (voting.finished) fail(400, "Голосование завершено")
        val apartments = call.parts.filter { it.name.startsWith("Apartments[") }.map { it.text }
        if (apartments.isEmpty()) fail(400, "Apartments are required")
        val mine = myApartments(user, voting).map { it.id }
        apartments.forEach { id ->
            if (id !in mine) fail(400, "Not your apartment: $id")
            if (resultOf(voting, id) != null) fail(400, "Already voted: $id")
        }
        val answers = voting.questions.indices.mapNotNull { index ->
            val question = call.text("Results[$index][QuestionGuid]") ?: return@mapNotNull null
            question to call.parts.filter { it.name.startsWith("Results[$index][Answers][") }.map { it.text }
        }.toMap()
        if (answers.keys != voting.questions.map { it.id }.toSet()) fail(400, "Every question needs an answer")
        val sign = call.files("SignImage").firstOrNull() ?: fail(400, "SignImage is required")
        val signPath = saveFile(sign.bytes, sign.filename, sign.contentType)
        voteStore.codes.remove(user.id to voting.id)
        apartments.forEach { id ->
            voteStore.results += VoteResult(
                qs = (voteStore.results.maxOfOrNull { it.qs } ?: 5000) + 1,
                key = newId().take(8),
                questionnaireId = voting.id,
                apartmentId = id,
                voterFullname = user.fullName(),
                iin = user.iin,
                phoneNumber = user.phone,
                status = "Voted",
                votingDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date()),
                answers = answers,
                userId = user.id,
                signImage = signPath,
            )
        }
        Unit
    }

    route("GET", "api/v1/questionnaires/report/{questionnaireId}") { call ->
        call.me
        val voting = voting(call.path("questionnaireId"))
        val lines = listOf("Questionnaire ${voting.id}", voting.title) + voting.questions.flatMap { question ->
            listOf(question.name) + question.answers.map { answer ->
                "  ${answer.name}: ${voteStore.results.count { it.questionnaireId == voting.id && answer.id in it.answers[question.id].orEmpty() }}"
            }
        }
        Reply(200, pdfOf(lines), "application/pdf", mapOf("Content-Disposition" to "attachment; filename=vote_${voting.id}.pdf"))
    }

    route("GET", "api/v1/dashboard/active_questionnaires") { call ->
        val user = call.me
        val mine = voteStore.votings.filter { it.organizer == user.phone }
        if (mine.isEmpty()) fail(400, "The user organises no voting", "NotOrganizer")
        mine.filter { !it.finished }.map { voting ->
            mapOf(
                "title" to voting.title,
                "questionnaireID" to voting.id,
                "dateOfCreation" to voting.published,
                "progress" to dashboard(voting)["voteProgress"],
                "numOfQuestions" to voting.questions.size,
            )
        }
    }

    route("GET", "api/v2/dashboard/getData") { call ->
        val user = call.me
        val voting = voting(call.query("QuestionnaireId") ?: fail(400, "QuestionnaireId is required"))
        if (voting.organizer != user.phone) fail(403, "Only the organiser sees the dashboard", "Forbidden")
        dashboard(voting)
    }

    route("POST", "api/v1/questionnaires/getupqrdata") { call ->
        val user = call.me
        val body = call.json()
        val qs = body.get("qs")?.asInt ?: fail(400, "qs is required")
        val result = voteStore.results.firstOrNull { it.qs == qs } ?: fail(404, "No such vote record", "NotFound")
        val voting = voting(result.questionnaireId)
        val hasAccess = body.str("key") == result.key && (voting.organizer == user.phone || result.userId == user.id)
        mapOf(
            "quetionnaireID" to voting.id.toInt(),
            "votingDate" to showDate(parseVoteDate(result.votingDate)),
            "houseAddress" to address(house(voting.houseId)),
            "apartment" to house(voting.houseId).placements.first { it.id == result.apartmentId }.shortName,
            "iin" to if (hasAccess) result.iin else "",
            "fullName" to result.voterFullname,
            "phoneNumber" to if (hasAccess) result.phoneNumber else "",
            "hasAccess" to hasAccess,
        )
    }

    route("POST", "api/v1/certificates/checkQR") { call ->
        call.me
        val body = call.json()
        val id = body.str("voteId") ?: body.str("id") ?: fail(400, "id is required")
        val certificate = voteStore.certificates.firstOrNull { it.id == id } ?: fail(404, "No such certificate", "NotFound")
        mapOf(
            "active" to certificate.active,
            "certificateNumber" to certificate.certificateNumber,
            "fullName" to certificate.fullName,
            "fieldActivityName" to certificate.fieldActivityName,
            "qualificationName" to certificate.qualificationName,
            "dateOfIssue" to certificate.dateOfIssue,
            "dateOfExpiration" to certificate.dateOfExpiration,
            "certificationCenterName" to certificate.certificationCenterName,
            "certificationId" to true,
        )
    }
}
