package com.torleria.view.chat

import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** When the connection to the chat server drops, the conversation reconnects and goes on. */
@RunWith(RobolectricTestRunner::class)
class ChatReconnectTest {

    @Test
    fun messagesSentWhileTheConnectionIsDownReachTheRoomOnceReconnected() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        val conversationId = ChatTesting.startConversation(chatbox, "Bonjour")
        val vuid = stub.data.getAsJsonObject("chat").getAsJsonObject("visitors").keySet().first()
        val xmpp = XmppStub.running()

        xmpp.dropConnections()
        AppTesting.waitFor("the connection's loss") { !xmpp.isOnline(vuid) }
        ChatTesting.send(chatbox, "Vous êtes toujours là ?")

        // The SDK reconnects by itself, rejoins its room and sends what waited.
        AppTesting.waitFor("the waiting message in the room", 40_000) { xmpp.received.any { "Vous êtes toujours là ?" in it } }
        xmpp.operatorSends(conversationId, "Oui, je suis là.", null)
        AppTesting.waitFor("the operator's reply on screen") { "Oui, je suis là." in ChatTesting.shownTexts(chatbox) }
    }
}
