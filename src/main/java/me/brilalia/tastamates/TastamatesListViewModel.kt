package me.brilalia.tastamates

import me.brilalia.analytics.Analytics
import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetTastamatesUseCase
import me.brilalia.usecases.SaveClickedTastamatUseCase
import me.brilalia.usecases.models.TastamatInfo

class TastamatesListViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getTastamatesUseCase: GetTastamatesUseCase,
    private val saveClickedTastamatUseCase: SaveClickedTastamatUseCase,
    private val analytics: Analytics,
) : BaseViewModel<TastamatesListViewState, Action>(
    baseViewModelDependency,
    TastamatesListViewState(),
) {

    /**
     * The first load has no coordinates, so the list appears before any location is known.
     */
    init {
        getTastamates()
    }

    fun onViewCreated() {
        analytics.logEvent(
            event = "tastamates_list_opened"
        )
    }

    fun onLocationFound(latitude: Double, longitude: Double) {
        getTastamates(latitude, longitude)
    }

    fun onTastamatClicked(tastamat: TastamatInfo) {
        analytics.logEvent(
            event = "tastamates_list_clicked_item"
        )
        // Stored before OpenMapScreen is sent, because the action carries no item.
        saveClickedTastamatUseCase(tastamat)
        sendAction(TastamatesListAction.OpenMapScreen)
    }

    /**
     * Null coordinates mean the list is requested without a location.
     */
    private fun getTastamates(
        latitude: Double? = null,
        longitude: Double? = null,
    ) {
        launchSafe {
            val tastamates = getTastamatesUseCase(latitude, longitude)
            // Each result replaces the whole list, so a later location-based load overwrites the
            // first one.
            setState(
                reducer = {
                    copy(tastamates = tastamates)
                }
            )
        }
    }
}
