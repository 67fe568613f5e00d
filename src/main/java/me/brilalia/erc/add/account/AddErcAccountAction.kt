/*
 * Defines the one-shot navigation event that the account-entry view model emits.
 */
package me.brilalia.erc.add.account

import me.brilalia.base.Action

sealed class AddErcAccountAction : Action {
    object OpenConfirmationScreen : AddErcAccountAction()
}
