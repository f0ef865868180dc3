/*
 * Covers what the chatbox shows on its first opening and after it is opened again.
 * reopenedConversation builds the shared path: a first message, operator replies pushed through
 * the running XMPP stub, and a wait until the last reply shows. It then finishes that chatbox and
 * opens a new one from the same home screen. Any message text on the second chatbox therefore
 * comes from the conversation's history, not from the first activity's list.
 */
package com.torleria.view.chat

import androidx.recyclerview.widget.RecyclerView
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.torleria.R
import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chatbox shows the store rule's proactive message, and the conversation's history when opened again, page by page. */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest {

    /**
     * Starts a conversation with the visitor's first message and the operator's replies, closes the chatbox and
     * opens it again; [beforeStart] sees the chatbox as it first opens.
     */
    private fun reopenedConversation(first: String, replies: List<String>, beforeStart: (ChatboxActivity) -> Unit = {}): ChatboxActivity {
        val (_, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        beforeStart(chatbox)
        val conversationId = ChatTesting.startConversation(chatbox, first)
        // Replies are sent in list order, so waiting for the last one is enough for all of them.
        // An empty list makes last() throw.
        replies.forEach { XmppStub.running().operatorSends(conversationId, it, null) }
        AppTesting.waitFor("the operator's replies") { replies.last() in ChatTesting.shownTexts(chatbox) }
        // Finishing and idling lets the first chatbox's teardown run before the second one is
        // built from the home screen.
        chatbox.finish()
        AppTesting.idle()
        return ChatTesting.openChatbox(home)
    }

    @Test
    fun proactiveMessageFirstThenTheHistoryOnReopening() {
        // The proactive message is checked in the hook, on the first chatbox before the visitor
        // writes anything.
        val again = reopenedConversation("Je cherche du carrelage", listOf("Quel format ?")) { first ->
            AppTesting.waitFor("the proactive message") { "Bonjour ! Pouvons-nous vous aider à trouver un produit ?" in ChatTesting.shownTexts(first) }
            AppTesting.assertReadable(first.window.decorView)
        }
        AppTesting.waitFor("the history", 10_000) {
            ChatTesting.shownTexts(again).containsAll(listOf("Je cherche du carrelage", "Quel format ?"))
        }
        // Oldest first, as they were written.
        ChatTesting.shownTexts(again).let { assertTrue(it.indexOf("Je cherche du carrelage") < it.indexOf("Quel format ?")) }
        AppTesting.assertReadable(again.window.decorView)
    }

    @Test
    fun earlierMessagesOfALongHistoryLoadFromItsButton() {
        // More messages than a page of the history holds.
        val again = reopenedConversation("Je cherche des dalles", (1..20).map { "Réponse $it" })
        val earlier = again.getString(R.string.quavitro_load_past_conversation)
        AppTesting.waitFor("the history's last page", 10_000) { "Réponse 20" in ChatTesting.shownTexts(again) }
        // Only after scrolling the list to position 0 is the earlier-messages button's text
        // awaited among the shown texts.
        again.findViewById<RecyclerView>(R.id.q4).scrollToPosition(0)
        AppTesting.waitFor("the earlier messages' button") { earlier in ChatTesting.shownTexts(again) }
        AppTesting.assertReadable(again.window.decorView)
        ChatTesting.tap(again, earlier)
        // The first message can only appear once the earlier page has loaded from the button.
        AppTesting.waitFor("the first message", 10_000) { "Je cherche des dalles" in ChatTesting.shownTexts(again) }
    }
}
