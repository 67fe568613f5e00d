/*
 * Events for the status list; its one case carries a file to open.
 */
package me.brilalia.erc.status

import java.io.File

import me.brilalia.base.Action

sealed class ErcStatusListAction : Action {
    class OpenErcDocument(val file: File) : ErcStatusListAction()
}
