/*
 * Immutable screen state: a loading flag and employees, by default false and empty.
 */
package me.brilalia.employees

import me.brilalia.base.ViewState
import me.brilalia.employees.usecases.models.EmployeeInfo

data class ListOfEmployeesViewState(
    val isLoading: Boolean = false,
    val employees: List<EmployeeInfo> = emptyList()
) : ViewState
