/*
 * Tests MessagesDao as built by the app's DatabaseModule under Koin. Koin starts when the test
 * instance is created and is stopped after each test, so the next instance can start it again.
 * message() builds an entity whose id joins the chat and the number, so message 1 in "chat-a" and
 * message 1 in "chat-b" are two different rows.
 */
package me.brilalia.database

import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesDaoTest {

    private val dao = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(DatabaseModule.create())
    }.koin.get<MessagesDao>()

    @After
    fun tearDown() = stopKoin()

    private fun message(id: Int, chatId: String, text: String) = MessageEntity(
        id = chatId + id, messageId = id, chatId = chatId, modifiedOn = null, dateOfCreation = 1000L * id,
        userId = "u1", messageFrom = "User", isMyMessage = true, authorName = "Aigerim",
        authorImageUrl = null, messageType = "Text", text = text, file = null, rating = null,
        requestStatus = "New", isReply = false, repliedMessageId = null, isDeleted = false,
        isEdited = false, isEditable = true
    )

    @Test
    fun savesAChatAndReadsOnlyItsMessagesReplacingBySameId() = runBlocking {
        dao.saveToDatabase(listOf(message(1, "chat-a", "hello"), message(2, "chat-a", "world")))
        dao.saveToDatabase(message(1, "chat-b", "other chat"))
        // Same id "chat-a2" as before, so this save replaces "world" with "edited" instead of
        // adding a third chat-a row.
        dao.saveToDatabase(message(2, "chat-a", "edited"))

        // Takes the flow's current list and sorts it by messageId, so the check does not depend on
        // the DAO's row order. The chat-b row must be absent.
        val messages = dao.getAllMessages("chat-a").first().sortedBy { it.messageId }
        assertEquals(listOf("hello", "edited"), messages.map { it.text })
    }
}
