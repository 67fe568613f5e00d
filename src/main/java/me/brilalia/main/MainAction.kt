/*
 * Names five screens to switch to, each a singleton object that a when can match exhaustively.
 */
package me.brilalia.main

import me.brilalia.base.Action

sealed class MainAction  : Action {
    object ShowFeedScreen : MainAction()
    object ShowMenuScreen : MainAction()
    object ShowRequestScreen : MainAction()
    object ShowNotificationScreen : MainAction()
    object ShowProfileScreen : MainAction()
}
