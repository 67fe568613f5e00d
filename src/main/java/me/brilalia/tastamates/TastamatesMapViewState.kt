/*
 * Holds the fetched records, a clicked record, and map points built one per record.
 */
package me.brilalia.tastamates

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.TastamatInfo

data class TastamatesMapViewState(
    val tastamates: List<TastamatInfo> = listOf(),
    val clickedTastamat: TastamatInfo? = null,
    val points: List<Point> = listOf()
) : ViewState
