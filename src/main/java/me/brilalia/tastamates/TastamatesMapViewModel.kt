/*
 * Fetches tastamat records, once with no coordinates and again when a location is found, and
 * stores them in state together with map points built from them. Point clicks are matched back to
 * records by id and emitted as an action. On resume, a pending clicked record is read, cleared and
 * placed in state.
 */
package me.brilalia.tastamates

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.ClearClickedTastamatUseCase
import me.brilalia.usecases.GetClickedTastamatUseCase
import me.brilalia.usecases.GetTastamatesUseCase

class TastamatesMapViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getTastamatesUseCase: GetTastamatesUseCase,
    private val getClickedTastamatUseCase: GetClickedTastamatUseCase,
    private val clearClickedTastamatUseCase: ClearClickedTastamatUseCase,
    private val analytics: Analytics
) : BaseViewModel<TastamatesMapViewState, TastamatesMapAction>(
    baseViewModelDependency,
    TastamatesMapViewState()
) {
    /**
     * Loads without coordinates at once, before any location is known.
     */
    init {
        getTastamates()
    }

    fun onViewCreated() {
        analytics.logEvent("tastamates_map_opened")
    }

    fun onLocationFound(latitude: Double, longitude: Double) {
        getTastamates(latitude, longitude)
    }

    fun onResumed() {
        // The stored click is cleared right after it is read, and the value read, possibly null,
        // replaces clickedTastamat.
        val tastamat = getClickedTastamatUseCase()
        clearClickedTastamatUseCase()
        setState { copy(clickedTastamat = tastamat) }
    }

    fun onTastamatClicked(point: Point) {
        // Does nothing when state is null or no record has the point's id; if ids repeat, the
        // first match wins.
        viewState.value?.let { state ->
            state.tastamates.firstOrNull { it.id == point.id }?.let { tastamat ->
                analytics.logEvent("tastamates_map_clicked_item")
                sendAction(TastamatesMapAction.ShowTastamatInfo(tastamat))
            }
        }
    }

    private fun getTastamates(latitude: Double? = null, longitude: Double? = null) {
        launchSafe {
            getTastamatesUseCase(latitude, longitude).let { tastamats ->
                setState {
                    copy(
                        tastamates = tastamats,
                        points = tastamats.map {
                            // A null id or coordinate becomes 0, so a record with a null latitude
                            // plots at latitude 0.0.
                            Point(
                                id = it.id ?: 0,
                                latitude = it.latitude ?: 0.toDouble(),
                                longitude = it.longitude ?: 0.toDouble()
                            )
                        }
                    )
                }
            }
        }
    }
}
