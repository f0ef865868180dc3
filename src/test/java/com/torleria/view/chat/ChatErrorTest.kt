/*
 * Checks how the chatbox reacts when the chat server refuses the visitor or the conversation. Both
 * tests log in and open the chatbox. They then edit the REST stub's shared JSON under "chat"
 * before the first send, so the refusal hits the session or the conversation that this send
 * triggers. The first test puts the data back before tapping retry. It proves recovery with a
 * message that the running XMPP stub receives.
 */
package com.torleria.view.chat

import android.view.View
import android.widget.TextView
import com.torleria.R
import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** When the chat server turns the visitor or the conversation away, the chatbox shows its error view, whose retry brings the conversation back. */
@RunWith(RobolectricTestRunner::class)
class ChatErrorTest {

    @Test
    fun refusedConnectionShowsTheErrorViewAndRetryBringsTheConversationBack() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        // The server no longer knows the visitor for a while: its token opens no XMPP session.
        val visitors = stub.data.getAsJsonObject("chat").getAsJsonObject("visitors")
        // The visitors are copied before being cleared because clearing empties the same live
        // object the stub reads, and the copy is the only way to put those visitors back later.
        val known = visitors.deepCopy()
        visitors.entrySet().clear()

        ChatTesting.send(chatbox, "Bonjour ?")
        // The view waited on as the error view is looked up once and kept, so its visibility can
        // be checked again after the retry.
        val errorView = chatbox.findViewById<View>(R.id.n4)
        AppTesting.waitFor("the error view", 10_000) { errorView.visibility == View.VISIBLE }
        assertEquals(chatbox.getString(R.string.conversation_error_subtitle), errorView.findViewById<TextView>(R.id.F2).text.toString())
        AppTesting.assertReadable(chatbox.window.decorView)

        // The visitors are restored before the retry tap; otherwise the retried session would be
        // refused again and the error view would stay.
        known.entrySet().forEach { visitors.add(it.key, it.value) }
        errorView.findViewById<View>(R.id.G2).performClick()
        AppTesting.waitFor("the conversation back") { chatbox.findViewById<View>(R.id.m4).visibility == View.VISIBLE }
        // The error view itself must be GONE, not just covered by the view that comes back.
        assertEquals(View.GONE, errorView.visibility)
        // The retried session logs in afresh: the next message reaches the operator.
        ChatTesting.send(chatbox, "Me revoilà")
        AppTesting.waitFor("the message in the room", 15_000) { XmppStub.running().received.any { "Me revoilà" in it } }
    }

    @Test
    fun conversationThatTheServerDoesNotCreateShowsTheErrorView() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        // The store's rule is no longer available: the server creates no conversation on it.
        stub.data.getAsJsonObject("chat").getAsJsonObject("targetingRules").entrySet().forEach { it.value.asJsonObject.addProperty("available", false) }

        ChatTesting.send(chatbox, "Bonjour ?")
        AppTesting.waitFor("the error view", 15_000) { chatbox.findViewById<View>(R.id.n4).visibility == View.VISIBLE }
    }
}
