// Stand-in for the backend's endpoints of the feed: posts, comments, likes, hides, complaints and dialog windows (FeedApi).
package me.brilalia.backend

import com.google.gson.JsonObject
import java.util.Date

class FeedAuthor(val name: String, val imageUrl: String)

class FeedConfig(val linkToExtRes: String?, val toCall: String?, val whatsappChat: String?)

/** A comment thread (replies set) or a reply in one (threadId set). */
class FeedComment(
    val id: String,
    val authorId: String,
    val author: FeedAuthor,
    val text: String,
    val dateOfCreation: Date,
    val threadId: String? = null,
    val likedBy: MutableSet<String> = mutableSetOf(),
    val replies: MutableList<FeedComment> = mutableListOf(),
)

/** A feed item; houseId null is seen by everyone, otherwise by the members of that house. */
class FeedItem(
    val id: String,
    val authorId: String,
    val author: FeedAuthor,
    val title: String?,
    val content: String,
    val fileUrls: List<String>,
    val link: String?,
    val dateOfPublication: Date,
    val typeOfFeed: String,
    val nameOfFeed: String,
    val config: FeedConfig?,
    val houseId: String? = null,
    val likedBy: MutableSet<String> = mutableSetOf(),
    val viewedBy: MutableSet<String> = mutableSetOf(),
    val comments: MutableList<FeedComment> = mutableListOf(),
)

class FeedDialog(val id: String, val type: String, val message: String)

class FeedComplaint(val userId: String, val feedId: String, val about: String, val category: String?, val text: String)

class FeedHides(val feeds: MutableSet<String> = mutableSetOf(), val authors: MutableSet<String> = mutableSetOf(), val topics: MutableSet<String> = mutableSetOf())

class FeedStore(seed: JsonObject, server: BackendServer) {
    val items: MutableList<FeedItem> = server.gson.fromJson(seed.get("posts"), Array<FeedItem>::class.java).toMutableList()
    val dialogs: List<FeedDialog> = server.gson.fromJson(seed.get("dialogWindows"), Array<FeedDialog>::class.java).toList()
    val answered = mutableSetOf<Pair<String, String>>()
    val hides = mutableMapOf<String, FeedHides>()
    val complaints = mutableListOf<FeedComplaint>()
}

val BackendServer.feedStore get() = store("feed") { FeedStore(seedOf("feed"), this) }

private fun BackendServer.feedItem(id: String?): FeedItem =
    feedStore.items.firstOrNull { it.id == id } ?: fail(404, "No such feed item", "NotFound")

private fun BackendServer.visible(item: FeedItem, user: User): Boolean {
    val hides = feedStore.hides[user.id] ?: FeedHides()
    val inHouse = item.houseId == null || bindings.any { it.userId == user.id && it.houseId == item.houseId }
    return inHouse && item.id !in hides.feeds && item.authorId !in hides.authors && item.nameOfFeed !in hides.topics
}

private fun stat(set: Set<String>, user: User) = mapOf("you" to (user.id in set), "total" to set.size)

private fun commentStat(item: FeedItem) = mapOf("you" to false, "total" to item.comments.sumOf { 1 + it.replies.size })

private fun BackendServer.authorOf(user: User) =
    FeedAuthor("${user.firstName} ${user.lastName}".trim().ifEmpty { "+${user.phone}" }, user.imageUrl)

/** The dialog this user is asked next: add an address when they have none, pick a house group when a house has no premises of theirs. */
private fun BackendServer.dialogFor(user: User): Map<String, Any>? {
    arrive(user)
    val houses = bindings.filter { it.userId == user.id }.map { house(it.houseId) }
    val roomless = houses.filter { house -> roles.none { it.userId == user.id && house.placements.any { p -> p.id == it.apartmentId } } }
    return feedStore.dialogs.filter { (user.id to it.id) !in feedStore.answered }.firstNotNullOfOrNull { dialog ->
        when {
            dialog.type == "AddressAdd" && houses.isEmpty() -> mapOf("id" to dialog.id, "type" to dialog.type, "message" to dialog.message)
            dialog.type == "HouseGroups" && roomless.isNotEmpty() -> mapOf(
                "id" to dialog.id, "type" to dialog.type, "message" to dialog.message,
                "options" to roomless.map { mapOf("id" to it.houseExtraId.toString(), "name" to address(it)) },
            )
            else -> null
        }
    }
}

private fun BackendServer.comment(item: FeedItem, threadId: String?, replyId: String?): FeedComment {
    val thread = item.comments.firstOrNull { it.id == threadId } ?: fail(404, "No such comment", "NotFound")
    return if (replyId == null) thread else thread.replies.firstOrNull { it.id == replyId } ?: fail(404, "No such reply", "NotFound")
}

private fun BackendServer.commentById(threadId: String?, replyId: String?): FeedComment {
    val item = feedStore.items.firstOrNull { item -> item.comments.any { it.id == threadId } } ?: fail(404, "No such comment", "NotFound")
    return comment(item, threadId, replyId)
}

fun BackendServer.feedRoutes() {
    route("GET", "api/v5/feeds") { call ->
        val user = call.me
        val page = call.query("Page")?.toIntOrNull() ?: 1
        val limit = call.query("PageLimit")?.toIntOrNull() ?: 10
        val houseExtraId = call.query("HouseExtraId")?.toIntOrNull()
        val type = call.query("TypeOfFeed")?.takeIf { it.isNotEmpty() }
        val data = feedStore.items
            .filter { visible(it, user) }
            .filter { houseExtraId == null || it.houseId == houseByExtraId(houseExtraId).houseId }
            .filter { type == null || it.typeOfFeed == type }
            .sortedByDescending { it.dateOfPublication }
            .drop((page - 1) * limit).take(limit)
            .map { item ->
                mapOf(
                    "id" to item.id, "author" to item.author, "title" to item.title, "content" to item.content,
                    "fileUrls" to item.fileUrls, "link" to item.link, "dateOfPublication" to item.dateOfPublication,
                    "likes" to stat(item.likedBy, user), "views" to stat(item.viewedBy, user),
                    "comments" to commentStat(item),
                    "typeOfFeed" to item.typeOfFeed, "nameOfFeed" to item.nameOfFeed, "config" to item.config,
                    "more" to (item.content.length > 200),
                )
            }
        mapOf("data" to data, "count" to data.size, "dialogWindow" to if (page == 1) dialogFor(user) else null)
    }

    route("GET", "api/v1/posts/{postId}") { call ->
        val user = call.me
        val item = feedItem(call.path("postId"))
        item.viewedBy += user.id
        mapOf(
            "id" to item.id, "feedId" to item.id, "author" to item.author, "title" to item.title, "content" to item.content,
            "fileUrls" to item.fileUrls, "dateOfPublication" to item.dateOfPublication, "likes" to stat(item.likedBy, user),
            "views" to stat(item.viewedBy, user), "comments" to commentStat(item),
        )
    }

    route("PATCH", "api/v1/feeds/like/{feedId}") { call -> feedItem(call.path("feedId")).likedBy.add(call.me.id); Unit }

    route("DELETE", "api/v1/feeds/like/{feedId}") { call -> feedItem(call.path("feedId")).likedBy.remove(call.me.id); Unit }

    route("POST", "api/v1/feeds/hideFeed") { call ->
        val item = feedItem(call.json().str("feedId"))
        feedStore.hides.getOrPut(call.me.id) { FeedHides() }.feeds += item.id
        Unit
    }

    route("POST", "api/v1/feeds/hidePost") { call ->
        val item = feedItem(call.json().str("feedId"))
        feedStore.hides.getOrPut(call.me.id) { FeedHides() }.authors += item.authorId
        Unit
    }

    route("POST", "api/v1/feeds/hideTopic") { call ->
        val item = feedItem(call.json().str("feedId"))
        feedStore.hides.getOrPut(call.me.id) { FeedHides() }.topics += item.nameOfFeed
        Unit
    }

    for ((path, about) in listOf("complainFeed" to "feed", "complainAuthor" to "author")) {
        route("POST", "api/v1/feeds/$path") { call ->
            val body = call.json()
            val item = feedItem(body.str("feedId"))
            val category = body.str("feedComplainCategory")
            if (category != null && reference.dictionaries["FeedComplainCategory"].orEmpty().none { it.id == category }) {
                fail(400, "Unknown complaint category")
            }
            val text = body.str("complainText")?.takeIf { it.isNotBlank() } ?: fail(400, "complainText is required")
            feedStore.complaints += FeedComplaint(call.me.id, item.id, about, category, text)
            Unit
        }
    }

    route("GET", "api/v1/feedscomment") { call ->
        val user = call.me
        val item = feedItem(call.query("FeedId"))
        fun json(c: FeedComment) = mapOf(
            "dateOfCreation" to c.dateOfCreation, "isMyMessage" to (c.authorId == user.id), "author" to c.author,
            "messageType" to "txt", "text" to c.text, "file" to "", "isEdited" to false, "likes" to stat(c.likedBy, user),
        )
        mapOf(
            "feedId" to item.id, "author" to item.author, "title" to item.title, "content" to item.content,
            "fileUrl" to item.fileUrls, "nameOfFeed" to item.nameOfFeed, "dateOfPublication" to item.dateOfPublication,
            "likes" to stat(item.likedBy, user),
            "feedComment" to item.comments.map { thread ->
                json(thread) + mapOf(
                    "feedCommentId" to thread.id,
                    "commentReplies" to thread.replies.map { json(it) + mapOf("commentReplyId" to it.id, "replyId" to thread.id) },
                )
            },
        )
    }

    route("PATCH", "api/v1/feeds/feedcomment/{feedId}") { call ->
        val user = call.me
        val item = feedItem(call.path("feedId"))
        val text = call.text("Text")?.takeIf { it.isNotBlank() } ?: fail(400, "Text is required")
        val threadId = call.text("FeedCommentId")
        if (threadId == null) {
            item.comments += FeedComment(newId(), user.id, authorOf(user), text, Date())
        } else {
            val thread = comment(item, threadId, null)
            call.text("CommentReplyId")?.let { comment(item, threadId, it) }
            thread.replies += FeedComment(newId(), user.id, authorOf(user), text, Date(), thread.id)
        }
        Unit
    }

    route("PATCH", "api/v1/feeds/likeComment") { call ->
        val body = call.json()
        val comment = commentById(body.str("feedCommentId"), body.str("commentReplyId"))
        comment.likedBy += call.me.id
        comment.likedBy.size
    }

    route("DELETE", "api/v1/feeds/commentlike") { call ->
        val body = call.json()
        val comment = commentById(body.str("feedCommentId"), body.str("commentReplyId"))
        comment.likedBy -= call.me.id
        comment.likedBy.size
    }

    route("DELETE", "api/v1/feeds/removeComment") { call ->
        val body = call.json()
        val item = feedItem(body.str("feedId"))
        val threadId = body.str("feedCommentId")
        val replyId = body.str("commentReplyId")
        val comment = comment(item, threadId, replyId)
        if (comment.authorId != call.me.id) fail(403, "Only the author may delete a comment", "Forbidden")
        if (replyId == null) item.comments.remove(comment) else comment(item, threadId, null).replies.remove(comment)
        Unit
    }

    route("POST", "api/v1/dialogWindows/setAnswered") { call ->
        val body = call.json()
        val dialog = feedStore.dialogs.firstOrNull { it.id == body.str("id") } ?: fail(404, "No such dialog", "NotFound")
        feedStore.answered += call.me.id to dialog.id
        val positive = body.get("isUserAnsPositive")?.asBoolean == true
        val option = body.str("optionId")?.toIntOrNull()
        if (dialog.type == "HouseGroups" && positive && option != null) mapOf("houseExtraId" to houseByExtraId(option).houseExtraId) else emptyMap()
    }

    route("POST", "api/v1/posts") { call ->
        val user = call.me
        val content = call.text("Content")?.takeIf { it.isNotBlank() } ?: fail(400, "Content is required")
        val house = house(call.text("HouseId") ?: fail(400, "HouseId is required"))
        if (bindings.none { it.userId == user.id && it.houseId == house.houseId }) fail(403, "Not a member of this house", "Forbidden")
        val files = call.files("Files").map { saveFile(it.bytes, it.filename, it.contentType) }
        feedStore.items += FeedItem(
            newId(), user.id, authorOf(user), null, content, files, null, Date(), "post", address(house), null, house.houseId,
        )
        Unit
    }
}
