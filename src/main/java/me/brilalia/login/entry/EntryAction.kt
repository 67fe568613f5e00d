/*
 * Navigation commands the entry view model emits for its fragment to perform.
 */
package me.brilalia.login.entry

import me.brilalia.base.Action

sealed class EntryAction : Action {

    object OpenEnterPhoneScreen : EntryAction()

    object OpenMainScreen : EntryAction()
}
