/*
 * Actions the description view model sends; OpenChatScreen carries the new request's number and
 * chat id.
 */
package me.brilalia.requests.create.description

import me.brilalia.base.Action

sealed class CreateRequestDescriptionAction: Action {
    class OpenChatScreen(val requestNumber: String, val chatId: String): CreateRequestDescriptionAction()
}
