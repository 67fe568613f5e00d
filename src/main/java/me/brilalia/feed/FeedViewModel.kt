/*
 * Drives the paged feed screen. It keeps a page counter and an end flag, merges each fetched page
 * into FeedViewState, and sends FeedAction events for navigation and dialogs. Refresh and first
 * open reset paging before loading page 1, and onPageEnded appends the next page until an empty
 * page is seen. Like toggles and dialog answers call their use cases, then update state or
 * navigate. Create-post and questionnaire taps branch on checkHasIinUseCase.
 */
package me.brilalia.feed

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.usecases.CheckAddApartmentFinished
import me.brilalia.usecases.CheckHasIinUseCase
import me.brilalia.usecases.GetPostsUseCase
import me.brilalia.usecases.PutLikeUseCase
import me.brilalia.usecases.RemoveLikeUseCase
import me.brilalia.usecases.SaveAddApartmentFinished
import me.brilalia.usecases.SendDialogAnswerUseCase
import me.brilalia.usecases.models.FeedPostInfo

/**
 * Number of posts requested per page.
 */
private const val PAGE_LIMIT = 10

class FeedViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val environmentManager: EnvironmentManager,
    private val getPostsUseCase: GetPostsUseCase,
    private val putLikeUseCase: PutLikeUseCase,
    private val removeLikeUseCase: RemoveLikeUseCase,
    private val sendDialogAnswerUseCase: SendDialogAnswerUseCase,
    private val checkAddApartmentFinished: CheckAddApartmentFinished,
    private val saveAddApartmentFinished: SaveAddApartmentFinished,
    private val checkHasIinUseCase: CheckHasIinUseCase
) : BaseViewModel<FeedViewState, FeedAction>(baseViewModelDependency, FeedViewState()) {
    /**
     * Number of the last page loaded. 0 means none yet, and getPosts increments it before each
     * request.
     */
    private var page: Int = 0
    /**
     * Set once a page comes back empty. While it is set, onPageEnded stops requesting pages until
     * a reset.
     */
    private var isEnd = false

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            copy(isLoading = isLoading)
        }
    }

    fun onViewCreated() {
        analytics.logEvent("feed_opened")
        // Paging is reset so that getPosts fetches page 1, which clears the old list instead of
        // appending to it.
        page = 0
        isEnd = false
        getPosts()
        checkAddApartmentFinished()
    }

    fun onListRefreshNeeded() {
        page = 0
        isEnd = false
        getPosts()
    }

    fun onPageEnded() {
        if (!isEnd) getPosts()
    }

    fun onCreatePostClicked() {
        analytics.logEvent("feed_clicked_create")
        if (checkHasIinUseCase()) {
            sendAction(FeedAction.OpenCreatePostScreen)
        } else {
            sendAction(FeedAction.ShowIinInformationDialog())
        }
    }

    fun onItemClicked(postInfo: FeedPostInfo) {
        // Items missing an id or type are ignored. Types other than the four handled below are
        // only logged.
        if (postInfo.id != null && postInfo.typeOfFeed != null) {
            analytics.logEvent("feed_clicked_post", "id" to postInfo.id, "type" to postInfo.typeOfFeed)
            if (postInfo.typeOfFeed == "post") sendAction(FeedAction.OpenFeedDetailScreen(postInfo.id))
            else if (postInfo.typeOfFeed == "questionnaire") {
                if (checkHasIinUseCase()) {
                    postInfo.link?.let {
                        // Only the last path segment of the link is passed on, e.g. "a/b/42" gives
                        // "42".
                        sendAction(FeedAction.OpenVoteScreen(it.substringAfterLast("/")))
                    }
                } else {
                    postInfo.link?.let {
                        sendAction(FeedAction.ShowIinInformationDialog(it.substringAfterLast("/")))
                    }
                }
            } else if (postInfo.typeOfFeed == "zoomMeeting") {
                postInfo.link?.let {
                    sendAction(FeedAction.OpenZoomMeeting(it))
                }
            } else if (postInfo.typeOfFeed == "offlineMeeting") {
                postInfo.link?.let {
                    sendAction(FeedAction.OpenOfflineMeetingDetail(it))
                }
            }
        }
    }

    fun onLikeClicked(postInfo: FeedPostInfo, position: Int) {
        if (postInfo.id != null) {
            launchSafe {
                val likes = postInfo.likes
                analytics.logEvent("feed_clicked_like", "id" to postInfo.id, "is_liked" to !likes.you)
                // State changes only after the put or remove call returns, so a thrown call leaves
                // the list as it was. Example: total 5, not liked, becomes total 6 and liked.
                val likesInfo = if (!likes.you) {
                    putLikeUseCase(postInfo.id)
                    likes.copy(you = true, total = likes.total + 1)
                } else {
                    removeLikeUseCase(postInfo.id)
                    likes.copy(you = false, total = likes.total - 1)
                }
                val updatedPostInfo = postInfo.copy(likes = likesInfo)
                setState {
                    // Replaces the post at position in a copy of the list, so position must still
                    // index the current posts.
                    val updatedPosts = posts.toMutableList().apply {
                        set(position, updatedPostInfo)
                    }
                    copy(posts = updatedPosts)
                }
            }
        }
    }

    fun onImageClicked(image: String, position: Int) {
        // Nothing happens while no state has been published. The post at position supplies both
        // the id for analytics and the file list to open.
        viewState.value?.posts?.let {
            val id = it[position].id
            analytics.logEvent("feed_clicked_image", "id" to (id ?: ""))
            val list = it[position].filesUrl
            sendAction(FeedAction.OpenImageInFullScreen(list, list.indexOf(image)))
        }
    }

    fun onDialogButtonClicked(dialogId: String, dialogType: String, success: Boolean, selectedOptionId: String? = null) {
        launchSafe {
            val dialogAnswerInfo = sendDialogAnswerUseCase(dialogId, dialogType, success, selectedOptionId)
            analytics.logEvent("feed_clicked_dialog_answer", "type" to dialogType, "is_positive" to success)
            // Dialog types other than these three send no action after the answer is saved.
            when (dialogType) {
                "HouseGroups" -> {
                    val houseExtraId = dialogAnswerInfo.houseExtraId
                    if (houseExtraId != null) {
                        sendAction(FeedAction.OpenAddApartmentTypeScreen(houseExtraId))
                    } else {
                        sendAction(FeedAction.OpenApartmentsScreen)
                    }
                }
                "DataWhatsappContact" -> {
                    // This type navigates only on a positive answer that also returned a
                    // houseExtraId.
                    if (success) {
                        val houseExtraId = dialogAnswerInfo.houseExtraId
                        if (houseExtraId != null) sendAction(FeedAction.OpenAddApartmentTypeScreen(houseExtraId))
                    }
                }
                "AddressAdd" -> {
                    if (success) sendAction(FeedAction.OpenApartmentsScreen)
                }
            }
        }
    }

    /**
     * Paging trace: page 0 is incremented to 1 and fetched. A non-empty result replaces the list,
     * and later calls append pages 2, 3 and so on. An empty page sets isEnd and steps page back,
     * so page keeps the last page that had posts.
     */
    private fun getPosts() {
        launchSafe(
            onError = {
                page--
            }
        ) {
            page++
            val postsInfo = getPostsUseCase(page = page, pageLimit = PAGE_LIMIT)
            // End of the feed is detected from the count field, not from the size of data.
            if (postsInfo.count == 0) {
                isEnd = true
                page--
            } else {
                val list = postsInfo.data.map {
                    val authorWithPhoto =
                        it.author.copy(imageUrl = environmentManager.getEnvironment() + (it.author.imageUrl ?: ""))
                    val filesUrlList = it.filesUrl.map { url ->
                        environmentManager.getEnvironment() + url
                    }
                    it.copy(author = authorWithPhoto, filesUrl = filesUrlList)
                }
                setState {
                    val updatedPosts = posts.toMutableList().apply {
                        // Page 1 means a fresh load, so existing posts are dropped. Later pages
                        // are appended.
                        if (page == 1) clear()
                        addAll(list)
                    }
                    copy(posts = updatedPosts)
                }
                // A dialog is shown only when the response carries one with both id and type.
                if (postsInfo.dialogWindow?.id != null && postsInfo.dialogWindow.type != null) {
                    analytics.logEvent("feed_shown_dialog", "type" to postsInfo.dialogWindow.type)
                    sendAction(FeedAction.ShowDialog(postsInfo.dialogWindow))
                }
            }
        }
    }

    private fun checkAddApartmentFinished() {
        val isFinished = checkAddApartmentFinished.invoke()
        // The flag is reset as soon as it is read, so the information dialog appears at most once
        // for each time the flag is saved as true.
        saveAddApartmentFinished(false)
        if (isFinished) {
            sendAction(FeedAction.ShowInformationDialog)
        }
    }
}
