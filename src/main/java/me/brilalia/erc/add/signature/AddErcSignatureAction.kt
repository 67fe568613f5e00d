/*
 * Commands the signature screen reacts to: a missing-signature prompt, a confirmation dialog for a
 * signature file, or opening a document.
 */
package me.brilalia.erc.add.signature

import me.brilalia.base.Action
import java.io.File

sealed class AddErcSignatureAction : Action {

    object ShowSignError : AddErcSignatureAction()
    class OpenErcDocumentScreen(val ercId: String) : AddErcSignatureAction()
    class ShowConfirmationDialog(val sign: File, val ercId: String) : AddErcSignatureAction()
}
