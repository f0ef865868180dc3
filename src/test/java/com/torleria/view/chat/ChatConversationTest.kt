package com.torleria.view.chat

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The conversation over XMPP, from the chatbox that the home screen's chat button opens. */
@RunWith(RobolectricTestRunner::class)
class ChatConversationTest {

    @Test
    fun visitorStartsAConversationAndTheOperatorsReplyIsShown() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)

        ChatTesting.send(chatbox, "Avez-vous des perceuses ?")
        // The first message starts the conversation: the visitor joins its room and the message reaches it.
        val xmpp = XmppStub.running()
        AppTesting.waitFor("the visitor's message in the room", 15_000) { xmpp.received.any { "Avez-vous des perceuses ?" in it } }
        val conversationId = QuaviTroSDK.conversationController.ongoingConversation()!!.conversationId
        val visitor = stub.data.getAsJsonObject("chat").getAsJsonObject("visitors").entrySet().first().value.asJsonObject
        assertEquals(visitor.get("conversationId").asString, conversationId)

        xmpp.operatorSends(conversationId, "Oui, au rayon outillage.", null)
        AppTesting.waitFor("the operator's reply on screen") { "Oui, au rayon outillage." in ChatTesting.shownTexts(chatbox) }
        assert("Avez-vous des perceuses ?" in ChatTesting.shownTexts(chatbox))
        // Both messages are kept in the conversation's history.
        assertEquals(2, visitor.getAsJsonArray("messages").size())
    }
}
