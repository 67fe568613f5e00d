/*
 * Actions the signature screen sends: open a document screen by id, or report a signing error.
 */
package me.brilalia.join_ssk.request.sign

import me.brilalia.base.Action

sealed interface JoinSskSignatureAction : Action {
    class OpenDocumentScreen(val id: String) : JoinSskSignatureAction
    object ShowSignError : JoinSskSignatureAction
}
