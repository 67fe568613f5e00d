/*
 * Sealed set of one-shot actions the document screen reacts to.
 */
package me.brilalia.erc.document

import java.io.File

import me.brilalia.base.Action

sealed class ErcDocumentAction : Action {
    class OpenErcDocument(val file: File) : ErcDocumentAction()
}
