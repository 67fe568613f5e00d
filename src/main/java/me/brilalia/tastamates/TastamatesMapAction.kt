/*
 * Actions emitted by the map view model; ShowTastamatInfo carries the tastamat whose details are
 * shown.
 */
package me.brilalia.tastamates

import me.brilalia.base.Action
import me.brilalia.usecases.models.TastamatInfo

sealed class TastamatesMapAction : Action {
    class ShowTastamatInfo(val info: TastamatInfo) : TastamatesMapAction()
}
