/*
 * Pairs each dashboard tab's Russian display label with the code string that identifies it.
 */
package me.brilalia.vote.dashboard.model

enum class DashboardTab(val tabName: String, val code: String) {
    APARTMENT(tabName = "Квартиры", code = "Apartment"),
    NON_RESIDENTIAL_PREMISES(tabName = "Нежилые помещения", code = "NonResidentialPremises"),
}
