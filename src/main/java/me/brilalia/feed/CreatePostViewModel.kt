/*
 * Runs the create-post screen. Opening it logs an event and gathers the houses from all addresses.
 * The user then adds or removes image strings, and Done sends the text, the images and the chosen
 * house's id. State changes are copies of CreatePostViewState made through setState, and
 * navigation or dialogs go out as CreatePostAction. onViewCreated has to run before onDoneClicked,
 * because the position Done receives indexes the house list that onViewCreated fills.
 */
package me.brilalia.feed

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetAddressesUseCase
import me.brilalia.usecases.SendPostUseCase
import me.brilalia.usecases.models.HousesDetailInfo

class CreatePostViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getAddressesUseCase: GetAddressesUseCase,
    private val sendPostUseCase: SendPostUseCase,
) : BaseViewModel<CreatePostViewState, CreatePostAction>(baseViewModelDependency, initialState = CreatePostViewState()) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Copies the loading flag into the view state, besides the base class handling.
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated() {
        analytics.logEvent(event = "create_post_opened")
        getApartments()
    }

    /**
     * Appends to a fresh copy of the list, so duplicates stay: [a] plus a gives [a, a].
     */
    fun onImageSelected(image: String) =
        setState { copy(images = images.toMutableList().apply { this.add(image) }) }

    fun onImageClicked(image: String) {
        viewState.value?.images?.let {
            // indexOf gives the first match, or -1 when the image is absent.
            val selectedImage = it.indexOf(image)
            sendAction(CreatePostAction.OpenImageInFullScreen(images = it, position = selectedImage))
        }
    }

    /**
     * Removes only the first equal entry: [a, a] becomes [a].
     */
    fun onImageRemoved(image: String) =
        setState { copy(images = images.toMutableList().apply { this.remove(image) }) }


    fun onDoneClicked(text: String, position: Int) {
        launchSafe {
            viewState.value?.let {
                analytics.logEvent(event = "create_post_clicked_done")
                // position must be a valid index into apartments, which stays empty when no houses
                // were found. A null houseId is sent as an empty string.
                val apartmentId = it.apartments[position].houseId
                sendPostUseCase(text = text, images = it.images, houseId = apartmentId.orEmpty())
                sendAction(CreatePostAction.OpenMainScreen)
            }
        }
    }


    fun onDialogConfirmed() = analytics.logEvent(event = "create_post_confirmed_dialog")
    fun onDialogCanceled() = analytics.logEvent(event = "create_post_canceled_dialog")

    // Collects the houses of all addresses; with none, the user is told to add one first
    private fun getApartments() {
        launchSafe {
            val addresses = getAddressesUseCase()
            val apartments = mutableListOf<HousesDetailInfo>()
            addresses.forEach { addressDetailInfo ->
                addressDetailInfo.houses?.let { apartments.addAll(it) }
            }
            if (apartments.isEmpty()) {
                analytics.logEvent(event = "create_post_shown_dialog")
                sendAction(CreatePostAction.ShowAlertDialog)
            } else {
                setState { copy(apartments = apartments) }
            }
        }
    }
}
