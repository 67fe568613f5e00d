/*
 * Runs a comments screen for one feed post: it loads the post and its comments into
 * CommentsViewState when created, and loads them again after each send or delete whose use case
 * returns true. Post and comment likes instead patch the current state in place. The reply target
 * lives in state as repliedComment; onReplyClicked sets it, onReplyClosed clears it, and
 * onSendClicked reads it to pick where the new comment attaches. All use-case calls run inside
 * launchSafe, and state changes go through setState copies.
 */
package me.brilalia.feed.comments

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.feed.usecases.DeleteCommentUseCase
import me.brilalia.feed.usecases.GetCommentsUseCase
import me.brilalia.feed.usecases.LikeCommentUseCase
import me.brilalia.feed.usecases.SendCommentUseCase
import me.brilalia.feed.usecases.UnlikeCommentUseCase
import me.brilalia.usecases.PutLikeUseCase
import me.brilalia.usecases.RemoveLikeUseCase

internal class CommentsViewModel(
    private val feedId: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val getCommentsUseCase: GetCommentsUseCase,
    private val sendCommentUseCase: SendCommentUseCase,
    internal val likeCommentUseCase: LikeCommentUseCase,
    internal val unlikeCommentUseCase: UnlikeCommentUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val putLikeUseCase: PutLikeUseCase,
    private val removeLikeUseCase: RemoveLikeUseCase
) :
    BaseViewModel<CommentsViewState, CommentsAction>(
        baseViewModelDependency,
        CommentsViewState()
    ) {

    init {
        // The first load starts at construction, so the view never has to ask for it.
        getComments()
    }

    fun onReplyClicked(id: String) {
        // Nothing changes if comments is null or no comment matches the id.
        viewState.value?.let { state ->
            state.comments?.find { it.commentId == id }?.let {
                setState { state ->
                    state.copy(repliedComment = it)
                }
            }
        }
    }

    fun onReplyClosed() {
        setState {
            it.copy(repliedComment = null)
        }
    }

    fun onDeleteComment(commentId: String, repliedCommentId: String?) {
        launchSafe {
            // A reply is addressed by its parent plus its own id. For example,
            // onDeleteComment("r1", "c1") sends commentId c1 and replyId r1, while a top-level
            // comment "c1" goes as commentId c1 with replyId null.
            if (
                deleteCommentUseCase(
                    id = feedId,
                    commentId = repliedCommentId ?: commentId,
                    replyId = repliedCommentId?.let { commentId }
                )
            ) {
                getComments()
            }
        }
    }

    fun onSendClicked(text: String) {
        launchSafe {
            // If the replied comment is itself a reply, the new text joins the same parent thread:
            // feedCommentId is that parent and commentReplyId is the replied comment's id.
            // Replying to a top-level "c1" gives feedCommentId c1 and commentReplyId null.
            viewState.value?.repliedComment?.let { repliedComment ->
                if (
                    sendCommentUseCase(
                        feedId = feedId,
                        text = text,
                        commentReplyId = repliedComment.repliedCommentId?.let { repliedComment.commentId },
                        feedCommentId = repliedComment.repliedCommentId ?: repliedComment.commentId,
                        messageType = "txt"
                    )
                ) {
                    getComments()
                }
            } ?: run {
                if (
                    sendCommentUseCase(
                        feedId = feedId,
                        text = text,
                        commentReplyId = null,
                        feedCommentId = null,
                        messageType = "txt"
                    )
                ) {
                    getComments()
                }
            }
        }
    }

    fun onPostLikeClicked(isLiked: Boolean, feedId: String) {
        launchSafe {
            // The post is read before the use-case call, and the later setState builds on this
            // snapshot; if it is null, post stays null.
            val currentPost = viewState.value?.post
            // isLiked is the state before the click. With 5 likes and isLiked false, a like is put
            // and the count becomes 6 with isMeLiked true. The count is computed locally, not
            // taken from the use case.
            val likesCount: Int? = if (!isLiked) {
                putLikeUseCase(
                    id = feedId
                )
                currentPost?.let { it.likesCount + 1 }
            } else {
                removeLikeUseCase(
                    id = feedId
                )
                currentPost?.let { it.likesCount - 1 }
            }
            setState {
                it.copy(
                    post = currentPost?.copy(
                        isMeLiked = !isLiked,
                        likesCount = likesCount ?: currentPost.likesCount
                    )
                )
            }
        }
    }

    fun onCommentLikeClicked(isLiked: Boolean, commentId: String, repliedCommentId: String?) {
        launchSafe {
            // Unlike the post path, these use cases return the new like count, which replaces the
            // stored one directly.
            val likesCount: Int = if (!isLiked) {
                likeCommentUseCase(
                    feedCommentId = repliedCommentId ?: commentId,
                    commentReplyId = repliedCommentId?.let { commentId }
                )
            } else {
                unlikeCommentUseCase(
                    feedCommentId = repliedCommentId ?: commentId,
                    commentReplyId = repliedCommentId?.let { commentId }
                )
            }
            setState {
                val comments = it.comments!!.toMutableList()
                // The entry is found by commentId in the current list and replaced by a copy, so
                // the other comments keep their positions.
                val index = comments.indexOfFirst { it.commentId == commentId }

                comments[index] = comments[index].copy(
                    isMeLiked = !isLiked,
                    likesCount = likesCount
                )

                it.copy(
                    comments = comments
                )
            }
        }
    }

    private fun getComments() {
        launchSafe {
            // The result splits into the post and its comment list, and both overwrite the
            // previous values in state.
            getCommentsUseCase(feedId).let { (feed, comments) ->
                setState {
                    it.copy(
                        post = feed,
                        comments = comments
                    )
                }
            }
        }
    }
}
