/*
 * Action the membership screen receives to open company adding for a house.
 */
package me.brilalia.apartments.request

import me.brilalia.base.Action

interface MembershipAction : Action {
    class OpenAddCompanyScreen(val houseExtraId: Int) : MembershipAction
}
