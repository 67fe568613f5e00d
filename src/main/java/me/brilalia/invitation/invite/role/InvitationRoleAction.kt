/*
 * One-shot events for the invitation role screen: a bottom sheet listing dictionary choices, an
 * info dialog with a message, and a success dialog.
 */
package me.brilalia.invitation.invite.role

import me.brilalia.base.Action
import me.brilalia.usecases.models.DictionaryInfo

internal sealed interface InvitationRoleAction : Action {
    class OpenBottomSheetDialog(val data: List<DictionaryInfo>) : InvitationRoleAction
    class ShowInfoDialog(val message: String) : InvitationRoleAction
    object ShowSuccessDialog : InvitationRoleAction
}
