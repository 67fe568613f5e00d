/*
 * Immutable screen state holding the full dashboard data and the filtered placements on display,
 * with defaults forming the empty initial state.
 */
package me.brilalia.vote.dashboard

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.DashboardInfo
import me.brilalia.usecases.models.DashboardObjectInfo

data class DashboardViewState(
  val isLoading: Boolean = false,
  val dashboardData: DashboardInfo = DashboardInfo(),
  val placements: List<DashboardObjectInfo> = emptyList(),
) : ViewState
