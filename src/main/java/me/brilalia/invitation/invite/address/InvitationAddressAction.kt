/*
 * One-shot events the invitation address screen emits; the only one requests a no-access dialog.
 */
package me.brilalia.invitation.invite.address

import me.brilalia.base.Action

internal sealed interface InvitationAddressAction : Action {
    object ShowNoAccessDialog : InvitationAddressAction
}
