/*
 * Actions a join view model sends to its fragment; each class carries only the data one UI
 * reaction needs.
 */
package me.brilalia.join_ssk.main

import me.brilalia.base.Action
import me.brilalia.join_ssk.usecases.models.JoinSskApplicationInfo
import me.brilalia.usecases.models.DictionaryInfo

/**
 * Being sealed lets the fragment's when cover every action.
 */
sealed interface JoinSskMainAction : Action {
    class ShowBottomSheetDialog(val personTypes: List<DictionaryInfo>) : JoinSskMainAction
    class OpenStatusScreen(val personTypes: List<DictionaryInfo>) : JoinSskMainAction
    class OpenConfirmationScreen(val info: JoinSskApplicationInfo) : JoinSskMainAction
    class ShowErrorDialog(val message: String) : JoinSskMainAction
    class ShowInfoDialog(val message: String) : JoinSskMainAction
}
