/*
 * One action for the status screen: open a given local file.
 */
package me.brilalia.join_ssk.status

import java.io.File
import me.brilalia.base.Action

sealed interface JoinSskStatusAction : Action {
    class OpenSskDocument(val file: File) : JoinSskStatusAction
}
