/*
 * Loads the dashboard data for one vote when the view model is created. It keeps the full result
 * in state but shows only the placements that match the selected tab and status type. Choosing a
 * tab or type only updates those fields and re-filters the stored data, without reloading.
 */
package me.brilalia.vote.dashboard

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetDashboardDataUseCase
import me.brilalia.usecases.models.DashboardObjectInfo
import me.brilalia.vote.dashboard.model.DashboardTab
import me.brilalia.vote.dashboard.model.DashboardTab.APARTMENT
import me.brilalia.vote.dashboard.model.DashboardType
import me.brilalia.vote.dashboard.model.DashboardType.ALL

class DashboardViewModel(
  voteId: String,
  baseViewModelDependency: BaseViewModelDependency,
  private val getDashboardDataUseCase: GetDashboardDataUseCase,
) : BaseViewModel<DashboardViewState, Action>(baseViewModelDependency, DashboardViewState()) {

  /**
   * Selections start at APARTMENT and ALL, so the first load shows every apartment placement
   * whatever its status.
   */
  private var currentTab: DashboardTab = APARTMENT
  private var currentType: DashboardType = ALL

  init {
    getDashboardData(voteId)
  }

  override fun handleLoading(isLoading: Boolean) {
    super.handleLoading(isLoading)
    setState { it.copy(isLoading = isLoading) }
  }

  // region Actions
  fun onDashboardTypeClicked(type: DashboardType) {
    // Filters whatever data the state already holds, so a click before loading finishes filters
    // the initial state.
    currentType = type
    val filteredPlacements = getFilteredPlacements()
    setState { it.copy(placements = filteredPlacements) }
  }

  fun onTabSelected(tab: DashboardTab) {
    currentTab = tab
    val filteredPlacements = getFilteredPlacements()
    setState { it.copy(placements = filteredPlacements) }
  }

  private fun getDashboardData(voteId: String) {
    launchSafe {
      // currentTab and currentType are read only after this call returns, so a selection made
      // during loading still shapes the first result.
      val info = getDashboardDataUseCase(voteId)
      val filteredPlacements =
        info
          .placements
          .filter { it.placementType == currentTab.code }
          .filter {
            // ALL turns the status filter off. Any other type keeps only placements whose status
            // equals its typeName.
            if (currentType != ALL) {
              it.status == currentType.typeName
            } else {
              true
            }
          }
      setState {
        it.copy(
          dashboardData = info,
          placements = filteredPlacements,
        )
      }
    }
  }

  /**
   * Gives an empty list when the state value is null.
   */
  private fun getFilteredPlacements() =
    viewState
      .value
      ?.dashboardData
      ?.placements
      ?.filter { it.placementType == currentTab.code }
      ?.filter {
        if (currentType != ALL) {
          it.status == currentType.typeName
        } else {
          true
        }
      }
      ?: emptyList()
  // endregion
}
