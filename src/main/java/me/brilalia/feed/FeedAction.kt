/*
 * Lists the one-off events a feed screen can emit. They cover navigation targets that carry ids,
 * images with a start position, a meeting link, and dialogs to show.
 */
package me.brilalia.feed

import me.brilalia.base.Action
import me.brilalia.usecases.models.DialogWindowInfo

sealed class FeedAction : Action {
    object OpenCreatePostScreen : FeedAction()
    object OpenApartmentsScreen : FeedAction()
    object ShowInformationDialog : FeedAction()

    class OpenImageInFullScreen(val images: List<String>, val position: Int) : FeedAction()
    class OpenFeedDetailScreen(val id: String) : FeedAction()
    class OpenVoteScreen(val id: String) : FeedAction()
    class ShowDialog(val dialogWindow: DialogWindowInfo) : FeedAction()
    class OpenAddApartmentTypeScreen(val houseExtraId: Int) : FeedAction()
    /**
     * questionnaireId defaults to null, so this dialog can be sent without one.
     */
    class ShowIinInformationDialog(val questionnaireId: String? = null) : FeedAction()
    class OpenZoomMeeting(val link: String) : FeedAction()
    class OpenOfflineMeetingDetail(val meetingId: String) : FeedAction()
}
