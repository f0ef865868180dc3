package com.torleria.view.chat

import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chatbox shows the store rule's proactive message, and the conversation's history when opened again. */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest {

    @Test
    fun proactiveMessageFirstThenTheHistoryOnReopening() {
        val (_, home) = ChatTesting.homeAfterLogin()
        val first = ChatTesting.openChatbox(home)
        AppTesting.waitFor("the proactive message") { "Hello! Can we help you find a product?" in ChatTesting.shownTexts(first) }
        val conversationId = ChatTesting.startConversation(first, "Je cherche du carrelage")
        XmppStub.running().operatorSends(conversationId, "Quel format ?", null)
        AppTesting.waitFor("the operator's reply") { "Quel format ?" in ChatTesting.shownTexts(first) }
        first.finish()
        AppTesting.idle()

        val again = ChatTesting.openChatbox(home)
        AppTesting.waitFor("the history", 10_000) {
            ChatTesting.shownTexts(again).containsAll(listOf("Je cherche du carrelage", "Quel format ?"))
        }
        // Oldest first, as they were written.
        ChatTesting.shownTexts(again).let { assertTrue(it.indexOf("Je cherche du carrelage") < it.indexOf("Quel format ?")) }
    }
}
