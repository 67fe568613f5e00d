/*
 * Defines the one-off commands the legal-entity request view model sends to its fragment: show a
 * selection sheet of dictionary entries, open confirmation with the application info, or show an
 * info or error message.
 */
package me.brilalia.join_ssk.request.legal_entity

import me.brilalia.base.Action
import me.brilalia.join_ssk.usecases.models.JoinSskApplicationInfo
import me.brilalia.usecases.models.DictionaryInfo

sealed interface LegalEntityRequestAction : Action {
    class OpenBottomSheetDialog(
        val data: List<DictionaryInfo>
    ) : LegalEntityRequestAction

    class OpenConfirmationScreen(
        val info: JoinSskApplicationInfo
    ): LegalEntityRequestAction

    class ShowInfoDialog(
        val message: String
    ) : LegalEntityRequestAction

    class ShowErrorDialog(
        val message: String
    ) : LegalEntityRequestAction
}
