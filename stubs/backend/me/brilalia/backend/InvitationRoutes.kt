// Stand-in for the backend's endpoints of invitations and staff (ApartmentsApi, OrganisationsApi).
package me.brilalia.backend

import java.util.Date

class SeededRole(val apartmentId: String, val role: String, val inviterPhone: String?, val date: Date)

/** A person of the seed: owner or staff of company premises, made known to the stand-in as it first meets them. */
class Person(val phone: String, val firstName: String, val lastName: String, val roles: List<SeededRole>)

/** An invitation one user sent: the phone gets the role on the apartment once a user has that phone. */
class Invitation(val inviterId: String, val apartmentId: String, val phone: String, val role: String, val date: Date = Date()) {
    var granted = false
}

/** Who let a user into an apartment, and when. */
class Joining(val userId: String, val apartmentId: String, val inviterId: String?, val date: Date)

class Removal(val userId: String, val apartmentId: String, val byId: String, val comment: String)

class InvitationStore(val people: List<Person>) {
    val met = mutableSetOf<String>()
    val invitations = mutableListOf<Invitation>()
    val joinings = mutableListOf<Joining>()
    val removals = mutableListOf<Removal>()
}

val BackendServer.invitationStore
    get() = store("invitation") {
        InvitationStore(gson.fromJson(seedOf("invitation").get("people"), Array<Person>::class.java).orEmpty().toList())
    }

/** The seeded people with these phones become users (with their approved roles) the first time the stand-in meets them. */
private fun BackendServer.meet(phones: Collection<String>) {
    invitationStore.people.filter { it.phone in phones && invitationStore.met.add(it.phone) }.forEach { person ->
        val user = userByPhone(person.phone) ?: User(newId(), person.phone).also { users += it }
        user.firstName = person.firstName
        user.lastName = person.lastName
        person.roles.forEach { seeded ->
            bind(user, houseOf(seeded.apartmentId))
            roles += Role(user.id, seeded.apartmentId, seeded.role, "approved", emptyList())
            val inviter = seeded.inviterPhone?.let { meet(listOf(it)); userByPhone(it) }
            invitationStore.joinings += Joining(user.id, seeded.apartmentId, inviter?.id, seeded.date)
        }
    }
}

/** A user reaching their addresses: a seeded person gets their roles, and every invited phone that now has a user gets its role. */
fun BackendServer.arrive(user: User) {
    meet(listOf(user.phone))
    invitationStore.invitations.filter { !it.granted }.forEach { invitation ->
        val invitee = userByPhone(invitation.phone) ?: return@forEach
        bind(invitee, houseOf(invitation.apartmentId))
        roles.removeAll { it.userId == invitee.id && it.apartmentId == invitation.apartmentId }
        roles += Role(invitee.id, invitation.apartmentId, invitation.role, "approved", emptyList())
        invitationStore.joinings += Joining(invitee.id, invitation.apartmentId, invitation.inviterId, invitation.date)
        invitation.granted = true
    }
}

/** The seeded people who hold premises of this apartment's company. */
private fun BackendServer.meetStaff(apartmentId: String) =
    meet(invitationStore.people.filter { person -> person.roles.any { it.apartmentId == apartmentId } }.map { it.phone })

private fun name(user: User) = listOf(user.lastName, user.firstName).filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { "+" + user.phone }

private fun BackendServer.confirmedOwner(user: User, apartmentId: String) =
    roles.any { it.userId == user.id && it.apartmentId == apartmentId && it.role in listOf("owner", "confidant") && it.status == "approved" }

fun BackendServer.invitationRoutes() {
    route("GET", "api/v1/apartments/getInvitations") { call ->
        val user = call.me
        val roleNames = reference.dictionaries["ApartmentRole"].orEmpty()
        invitationStore.invitations.filter { it.inviterId == user.id }.sortedByDescending { it.date }.map { invitation ->
            val house = houseOf(invitation.apartmentId)
            mapOf(
                "phone" to "+" + invitation.phone,
                "role" to (roleNames.firstOrNull { it.code == invitation.role }?.name ?: invitation.role),
                "house" to address(house),
                "apartment" to house.placements.first { it.id == invitation.apartmentId }.shortName,
                "date" to invitation.date,
            )
        }
    }

    route("POST", "api/v1/apartments/addInvitedToApartment") { call ->
        val user = call.me
        arrive(user)
        val body = call.json()
        val apartmentId = body.str("apartmentId") ?: fail(400, "apartmentId is required")
        val phone = digits(body.str("phoneNumber").orEmpty()).ifEmpty { fail(400, "phoneNumber is required") }
        val role = reference.dictionaries["ApartmentRole"].orEmpty().firstOrNull { it.id == body.str("apartmentRole") }?.code
            ?: fail(400, "apartmentRole is unknown")
        houseOf(apartmentId)
        meetStaff(apartmentId)
        if (!confirmedOwner(user, apartmentId)) fail(403, "Приглашать может только подтверждённый владелец", "Forbidden")
        val member = userByPhone(phone)?.let { invitee -> roles.any { it.userId == invitee.id && it.apartmentId == apartmentId } } == true
        if (member || invitationStore.invitations.any { it.apartmentId == apartmentId && it.phone == phone }) {
            fail(400, "Пользователь с номером +$phone уже приглашён", "AlreadyExistingObject")
        }
        invitationStore.invitations += Invitation(user.id, apartmentId, phone, role)
        arrive(user)
        Unit
    }

    route("GET", "api/v1/organisations/usersInCompany") { call ->
        val user = call.me
        val apartmentId = call.query("ApartmentId") ?: fail(400, "ApartmentId is required")
        meetStaff(apartmentId)
        arrive(user)
        if (roles.none { it.userId == user.id && it.apartmentId == apartmentId }) fail(403, "Нет доступа к этой компании", "Forbidden")
        val canDelete = confirmedOwner(user, apartmentId)
        roles.filter { it.apartmentId == apartmentId }.map { role ->
            val member = users.first { it.id == role.userId }
            val joining = invitationStore.joinings.lastOrNull { it.userId == member.id && it.apartmentId == apartmentId }
            val inviter = joining?.inviterId?.let { id -> users.firstOrNull { it.id == id } }
            mapOf(
                "userID" to member.id,
                "user" to name(member),
                "role" to role.role,
                "date" to (joining?.date ?: Date()),
                "phoneNumber" to "+" + member.phone,
                "inviterID" to inviter?.id.orEmpty(),
                "inviter" to inviter?.let { name(it) }.orEmpty(),
                "deleteButton" to (canDelete && member.id != user.id),
            )
        }
    }

    route("DELETE", "api/v1/organisations/deleteStaff") { call ->
        val user = call.me
        val body = call.json()
        val apartmentId = body.str("apartmentId") ?: fail(400, "apartmentId is required")
        val userId = body.str("userId") ?: fail(400, "userId is required")
        val comment = body.str("comment")?.takeIf { it.isNotBlank() } ?: fail(400, "comment is required")
        if (!confirmedOwner(user, apartmentId) || userId == user.id) fail(403, "Нет прав на удаление сотрудника", "Forbidden")
        if (!roles.removeAll { it.userId == userId && it.apartmentId == apartmentId }) fail(404, "Сотрудник уже не в компании", "NotFound")
        invitationStore.removals += Removal(userId, apartmentId, user.id, comment)
        Unit
    }
}
