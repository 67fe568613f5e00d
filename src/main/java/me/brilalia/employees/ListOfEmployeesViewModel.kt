/*
 * Holds the employee list and loading flag for one apartment id, and loads the list as soon as it
 * is constructed. Deletion results go out as actions rather than state. The list is reloaded only
 * when the fragment calls onListRefreshNeeded after showing the result.
 */
package me.brilalia.employees

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.employees.usecases.DeleteEmployeeUseCase
import me.brilalia.employees.usecases.GetCompanyEmployeesUseCase

class ListOfEmployeesViewModel(
    private val apartmentId: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val getCompanyEmployeesUseCase: GetCompanyEmployeesUseCase,
    private val deleteEmployeeUseCase: DeleteEmployeeUseCase,
) : BaseViewModel<ListOfEmployeesViewState, ListOfEmployeesAction>(
    baseViewModelDependency,
    ListOfEmployeesViewState()
) {

    init {
        getEmployees()
    }

    /**
     * The loading flag is copied into the view state so the fragment's progress bar follows it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { it.copy(isLoading = isLoading) }
    }

    fun onEmployeeDelete(userId: String, comment: String) {
        launchSafe {
            val response = deleteEmployeeUseCase(userId, apartmentId, comment)
            // Only the outcome is reported here; the list stays stale until onListRefreshNeeded is
            // called.
            if (response.isSuccessful) sendAction(ListOfEmployeesAction.ShowSuccessDialog)
            else sendAction(ListOfEmployeesAction.ShowErrorDialog)
        }
    }

    fun onListRefreshNeeded() = getEmployees()

    private fun getEmployees() {
        launchSafe {
            val data = getCompanyEmployeesUseCase(apartmentId)
            // The fetched data replaces the whole list, leaving the other state fields unchanged.
            setState { it.copy(employees = data) }
        }
    }
}
