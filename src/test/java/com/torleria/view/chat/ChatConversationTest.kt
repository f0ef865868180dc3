package com.torleria.view.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.torleria.R
import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The conversation over XMPP, from the chatbox that the home screen's chat button opens. */
@RunWith(RobolectricTestRunner::class)
class ChatConversationTest {

    @Test
    fun visitorStartsAConversationAndTheOperatorsReplyIsShown() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        // A home screen opened and closed again (as a rotation closes one) no longer hears the chat.
        val closed = Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup().destroy().get()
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
        AppTesting.assertReadable(chatbox.window.decorView)
        // Both messages are kept in the conversation's history; the home screen's chat button counts the unread reply.
        assertEquals(2, visitor.getAsJsonArray("messages").size())
        assertEquals("1", home.binding.fabBadge.text.toString())
        assertEquals(View.GONE, closed.binding.fabBadge.visibility)
        // Once the conversation started, the customer's details were sent with it.
        AppTesting.waitFor("the customer's details on the conversation") { visitor.getAsJsonObject("customData")?.has("prénom") == true }
        assertEquals("Camille", visitor.getAsJsonObject("customData").getAsJsonObject("prénom").get("stringValue").asString)
    }

    @Test
    fun chatStatesGoBothWays() {
        val (_, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        val conversationId = ChatTesting.startConversation(chatbox, "Bonjour")
        val xmpp = XmppStub.running()

        // The visitor typing in the composer tells the room.
        val input = chatbox.findViewById<EditText>(R.id.K2)
        input.requestFocus()
        input.setText("Je voudrais")
        AppTesting.waitFor("the visitor's composing state in the room") { xmpp.received.any { "<composing" in it } }

        // The operator typing shows the typing row, until the operator pauses.
        val list = chatbox.findViewById<RecyclerView>(R.id.q4)
        fun typingShown() = ChatTesting.shownTexts(chatbox).let { list.findViewById<View>(R.id.f4)?.isShown == true }
        xmpp.operatorSends(conversationId, null, "<composing xmlns='http://jabber.org/protocol/chatstates'/>")
        AppTesting.waitFor("the operator's typing row") { typingShown() }
        AppTesting.assertReadable(chatbox.window.decorView)
        xmpp.operatorSends(conversationId, null, "<paused xmlns='http://jabber.org/protocol/chatstates'/>")
        AppTesting.waitFor("the typing row's end") { !typingShown() }
    }
}
