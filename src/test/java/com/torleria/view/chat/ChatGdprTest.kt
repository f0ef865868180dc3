/*
 * Checks that the chatbox goes straight to the conversation with no consent step. The first
 * message must start a conversation, and none of the four consent strings may appear in the
 * message list. The stub's visitor record must also hold no "consent" key.
 */
package com.torleria.view.chat

import com.torleria.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * GDPR consent: the app activates the SDK with the option disabled, and nothing from its start
 * turns it on, so the chatbox asks no consent before the conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ChatGdprTest {

    @Test
    fun chatboxStartsTheConversationWithNoConsentStep() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)

        // The composer is enabled and the first message starts the conversation at once: with the
        // consent step on, sending would stay disabled behind the consent question.
        assertNotNull(ChatTesting.startConversation(chatbox, "Bonjour"))
        // The consent strings are resolved through the chatbox, so they are compared in the same
        // locale the message list shows.
        val consentStep = listOf(R.string.F0, R.string.D0, R.string.B0, R.string.A0).map { chatbox.getString(it) }
        assertFalse(ChatTesting.shownTexts(chatbox).any { it in consentStep })
        // No consent answer was sent to the server.
        val visitor = stub.data.getAsJsonObject("chat").getAsJsonObject("visitors").entrySet().first().value.asJsonObject
        assertFalse(visitor.has("consent"))
    }
}
