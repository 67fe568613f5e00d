/*
 * Loads one post's detail when constructed and keeps it in the view state, with each file path
 * prefixed by the environment value. Image taps become a full-screen action carrying the whole
 * list and the tapped position.
 */
package me.brilalia.feed

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.usecases.GetFeedDetailUseCase

class FeedDetailViewModel(
    postId: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val environmentManager: EnvironmentManager,
    private val getFeedDetailUseCase: GetFeedDetailUseCase
) : BaseViewModel<FeedDetailViewState, FeedDetailAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = FeedDetailViewState()
) {

    init {
        getFeedDetail(postId)
    }

    fun onImageClicked(image: String) {
        // Position comes from indexOf: for [a, b, a] tapping a gives 0, and a URL not in the list
        // gives -1.
        viewState.value?.feedDetail?.filesUrl?.also { images ->
            sendAction(FeedDetailAction.OpenImageInFullScreen(images, images.indexOf(image)))
        }
    }

    private fun getFeedDetail(postId: String) {
        launchSafe(
            block = {
                getFeedDetailUseCase(postId).also { feedDetailInfo ->
                    setState {
                        // Plain concatenation with no separator, so environment E and path p.jpg
                        // give Ep.jpg.
                        copy(
                            feedDetail = feedDetailInfo.copy(filesUrl = feedDetailInfo.filesUrl.map { environmentManager.getEnvironment() + it })
                        )
                    }
                }
            })
    }

}
