/*
 * Lists the one-off navigation events the email view model sends its fragment.
 */
package me.brilalia.erc.add.email

import me.brilalia.base.Action

sealed class AddErcEmailAction : Action {
    object OpenAddErcAccountScreen : AddErcEmailAction()
}
