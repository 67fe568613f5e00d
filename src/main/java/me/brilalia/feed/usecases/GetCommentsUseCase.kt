/*
 * Fetches one feed item with its comments and turns the API result into a Post plus a flat list of
 * Comment models. Relative image and file paths become absolute by prefixing the environment
 * string from EnvironmentManager, and missing author names become empty strings. Replies are not
 * nested but placed directly after their parent comment.
 */
package me.brilalia.feed.usecases

import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.feed.api.FeedApi
import me.brilalia.feed.models.Comment
import me.brilalia.feed.models.Post

internal class GetCommentsUseCase(
    private val api: FeedApi,
    private val environmentManager: EnvironmentManager
) {

    suspend operator fun invoke(feedId: String): Pair<Post, List<Comment>> {
        val result = api.getComments(feedId)
        // Each URL is the environment string joined directly to the path, with no separator added
        // between them.
        val post = Post(
            id = result.id,
            authorName = result.author.name ?: "",
            authorImageUrl = environmentManager.getEnvironment() + result.author.imageUrl,
            title = result.title,
            content = result.content,
            fileUrls = result.fileUrl.map { environmentManager.getEnvironment() + it },
            dateOfPublication = result.dateOfPublication,
            nameOfFeed = result.nameOfFeed,
            likesCount = result.likes.total,
            isMeLiked = result.likes.you
        )
        // Order is parent, then its replies: comment A with replies r1, r2 and comment B gives [A,
        // r1, r2, B].
        val comments = mutableListOf<Comment>()
        for (it in result.comments) {
            val comment = Comment(
                commentId = it.feedCommentId,
                dateOfPublication = it.dateOfCreation,
                isMyComment = it.isMyMessage,
                authorName = it.author.name ?: "",
                authorImageUrl = environmentManager.getEnvironment() + it.author.imageUrl,
                messageType = it.messageType,
                text = it.text,
                file = it.file,
                isEdited = it.isEdited,
                likesCount = it.likes.total,
                isMeLiked = it.likes.you,
            )
            comments.add(comment)
            for (c in it.replies) {
                // repliedCommentAuthor is searched only among entries already added, so a reply to
                // an earlier comment or earlier reply finds a name, while an id not yet in the
                // list yields null; inside find, it is the Comment, not the loop variable.
                val reply = Comment(
                    commentId = c.replyId,
                    repliedCommentId = c.repliedCommentId,
                    repliedCommentAuthor = comments.find { it.commentId == c.repliedCommentId }?.authorName,
                    dateOfPublication = c.dateOfCreation,
                    isMyComment = c.isMyMessage,
                    authorName = c.author.name ?: "",
                    authorImageUrl = environmentManager.getEnvironment() + c.author.imageUrl,
                    messageType = c.messageType,
                    text = c.text,
                    file = c.file,
                    isEdited = c.isEdited,
                    likesCount = c.likes.total,
                    isMeLiked = c.likes.you,
                )
                comments.add(reply)
            }
        }
        return Pair(post, comments)
    }
}
