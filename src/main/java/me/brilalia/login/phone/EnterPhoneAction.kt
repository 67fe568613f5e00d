/*
 * Action the phone screen handles by opening SMS code entry with the sent code's info.
 */
package me.brilalia.login.phone

import me.brilalia.base.Action
import me.brilalia.usecases.models.CodeInfo

sealed class EnterPhoneAction : Action {
    class OpenSmsScreen(val codeInfo: CodeInfo, val phoneNumber: String) : EnterPhoneAction()
}
