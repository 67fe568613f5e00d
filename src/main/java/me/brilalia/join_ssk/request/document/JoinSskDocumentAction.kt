/*
 * Defines the one action the document screen sends: open a given file.
 */
package me.brilalia.join_ssk.request.document

import java.io.File
import me.brilalia.base.Action

sealed interface JoinSskDocumentAction : Action {
    class OpenDocument(val file: File) : JoinSskDocumentAction
}
