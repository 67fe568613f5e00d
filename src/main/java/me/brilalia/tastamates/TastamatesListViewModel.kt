/*
 * Loads tastamates into TastamatesListViewState and reacts to the fragment's events. The first
 * load starts at construction without coordinates. onLocationFound starts another load that uses
 * them and cancels the first one if it is still running. An item click logs an analytics event,
 * saves the item through SaveClickedTastamatUseCase, and sends OpenMapScreen to the fragment.
 */
package me.brilalia.tastamates

import kotlinx.coroutines.Job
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
     * Job of the latest load, null until init starts the first one.
     */
    private var loading: Job? = null

    init {
        // At construction no location is known yet, so both coordinates are null.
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
        saveClickedTastamatUseCase(tastamat)
        // The fragment handles this by asking its parent to open the map.
        sendAction(TastamatesListAction.OpenMapScreen)
    }

    private fun getTastamates(
        latitude: Double? = null,
        longitude: Double? = null,
    ) {
        // A new load cancels the one still running, so the list of the latest request (with the
        // location once it is known) is the one that stays.
        loading?.cancel()
        loading = launchSafe {
            val tastamates = getTastamatesUseCase(latitude, longitude)
            // The result replaces the whole list; the rest of the state is kept through copy.
            setState(
                reducer = {
                    copy(tastamates = tastamates)
                }
            )
        }
    }
}
