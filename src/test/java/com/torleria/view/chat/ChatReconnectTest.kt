/*
 * Checks that an ongoing conversation survives losing its XMPP connection. The @Before method
 * starts a conversation and records its id and the visitor's key from the stub data; isOnline
 * takes that key to tell whether the visitor holds a session. xmpp is a getter, so each use asks
 * for the currently running stub. One test drops the connections while the network stays up and
 * sends in the meantime. The other also removes the network through Robolectric's
 * ConnectivityManager shadow and times the reconnection once the network returns.
 */
package com.torleria.view.chat

import android.content.Intent
import android.net.ConnectivityManager
import app.connection.ConnectionStatusObserver
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** When the connection to the chat server drops, or the network comes back, the conversation reconnects and goes on. */
@RunWith(RobolectricTestRunner::class)
class ChatReconnectTest {
    private lateinit var home: HomeActivity
    private lateinit var chatbox: ChatboxActivity
    private lateinit var conversationId: String
    private lateinit var vuid: String
    private val xmpp get() = XmppStub.running()

    @Before
    fun startConversation() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        this.home = home
        chatbox = ChatTesting.openChatbox(home)
        conversationId = ChatTesting.startConversation(chatbox, "Bonjour")
        // The first visitor key in the stub's data is the one the conversation above created. It
        // is used below to ask whether that visitor is online.
        vuid = stub.data.getAsJsonObject("chat").getAsJsonObject("visitors").keySet().first()
    }

    @Test
    fun messagesSentWhileTheConnectionIsDownReachTheRoomOnceReconnected() {
        // The message is sent only after the loss is confirmed, so it has to wait for the
        // reconnection.
        xmpp.dropConnections()
        AppTesting.waitFor("the connection's loss") { !xmpp.isOnline(vuid) }
        ChatTesting.send(chatbox, "Vous êtes toujours là ?")

        // The SDK reconnects by itself, rejoins its room and sends what waited.
        AppTesting.waitFor("the waiting message in the room", 40_000) { xmpp.received.any { "Vous êtes toujours là ?" in it } }
        // The operator's reply after the reconnection proves that the rejoined room also delivers
        // to the chatbox.
        xmpp.operatorSends(conversationId, "Oui, je suis là.", null)
        AppTesting.waitFor("the operator's reply on screen") { "Oui, je suis là." in ChatTesting.shownTexts(chatbox) }
    }

    @Test
    fun networkThatComesBackReconnectsTheConversationAtOnce() {
        val connectivity = shadowOf(home.getSystemService(ConnectivityManager::class.java))
        // The current network info is kept so the very same value can be restored when the network
        // comes back.
        val network = home.getSystemService(ConnectivityManager::class.java).activeNetworkInfo

        // The device loses its network, and the connection with it.
        connectivity.setActiveNetworkInfo(null)
        // The broadcast is sent by hand, so listeners of CONNECTIVITY_ACTION learn of the change
        // made on the shadow.
        home.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppTesting.waitFor("the network's loss") { !ConnectionStatusObserver.isNetworkAvailable() }
        // Timing starts before the drop, so the elapsed time also counts the drop, the loss wait
        // and the restore. It is therefore an upper bound on the reconnection delay.
        val dropped = System.currentTimeMillis()
        xmpp.dropConnections()
        AppTesting.waitFor("the connection's loss") { !xmpp.isOnline(vuid) }

        // The network comes back: the conversation reconnects before Smack's own timer (2 s at the least) would.
        connectivity.setActiveNetworkInfo(network)
        home.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppTesting.waitFor("the reconnection") { xmpp.isOnline(vuid) }
        val elapsed = System.currentTimeMillis() - dropped
        // For example, a reconnection after 1500 ms passes, while one after 2100 ms fails with
        // "reconnected after 2100 ms".
        assertTrue("reconnected after $elapsed ms", elapsed < 2000)
        xmpp.operatorSends(conversationId, "Vous revoilà.", null)
        AppTesting.waitFor("the operator's message on screen") { "Vous revoilà." in ChatTesting.shownTexts(chatbox) }
    }
}
