/*
 * One-shot actions the list view model sends to its fragment.
 */
package me.brilalia.tastamates

import me.brilalia.base.Action

sealed class TastamatesListAction : Action {

    object OpenMapScreen : TastamatesListAction()
}
