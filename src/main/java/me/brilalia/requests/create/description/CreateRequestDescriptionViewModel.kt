/*
 * Holds the description screen's state and turns the user's selections into a created request. The
 * selections and the typed message are read from and written to requestManager, and the view state
 * only mirrors them for display. Sending builds a NewRequest from requestManager, calls
 * createRequestUseCase, and then emits OpenChatScreen so the fragment can navigate.
 */
package me.brilalia.requests.create.description

import android.content.Context
import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.requests.manager.RequestManager
import me.brilalia.usecases.CreateRequestUseCase
import me.brilalia.usecases.models.NewRequest

class CreateRequestDescriptionViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    val requestManager: RequestManager,
    private val analytics: Analytics,
    val createRequestUseCase: CreateRequestUseCase,

    ): BaseViewModel<CreateRequestDescriptionViewState, CreateRequestDescriptionAction>(baseViewModelDependency, CreateRequestDescriptionViewState()) {
    init {
        analytics.logEvent("create_request_description_opened")
        setItems()
    }

    fun onCloseClicked() {
        analytics.logEvent("create_request_description_clicked_close")
    }

    /**
     * Copies a snapshot of requestManager into the state; it is called from init, so later changes
     * to requestManager do not show until it runs again.
     */
    fun setItems() {
        setState {
            copy(
                addressItem = requestManager.selectedAddress,
                placeItem = requestManager.place,
                categoryItem = requestManager.workType,
                reasonItem = requestManager.reason
            )
        }
    }

    /**
     * text and address are string resource ids. The address format takes the city, house and
     * apartment, and its result becomes the first of four arguments to the message format,
     * followed by the place short name, work type name and reason name.
     */
    fun onSendRequestClicked(context: Context, text: Int, address: Int) {
        launchSafe {
            val newRequest = NewRequest(
                requestManager.selectedAddress.apartmentId,
                requestManager.place.id,
                requestManager.workType.id,
                requestManager.reason.id,
                context.getString(text,
                    context.getString(address,
                        requestManager.selectedAddress.cityName,
                        requestManager.selectedAddress.houseAddress,
                        requestManager.selectedAddress.apartmentAddress
                    ),
                    requestManager.place.shortName,
                    requestManager.workType.name,
                    requestManager.reason.name
                ),
                requestManager.userMessage
            )
            // If invoke throws, the next line never runs, so no navigation happens.
            val createdRequest = createRequestUseCase.invoke(newRequest)
            sendAction(CreateRequestDescriptionAction.OpenChatScreen(createdRequest.requestNumber, createdRequest.chatId))
        }
    }

    fun onTextChanged(text: String) {
        requestManager.userMessage = text
    }

}
