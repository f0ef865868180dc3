/*
 * Follows the survey after the operator closes a conversation. The running XMPP stub closes it,
 * and the test waits until the SDK reports no ongoing conversation. It then answers each question
 * by tapping its shown text and types the comment through the composer. Finally it reads the
 * grades the REST stub stored under "chat", checking their kind, value, order and conversation id.
 */
package com.torleria.view.chat

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import satisfaction.SatisfactionRating

/** When the operator closes the conversation, the visitor rates it: satisfaction, recommendation, comment. */
@RunWith(RobolectricTestRunner::class)
class ChatSatisfactionTest {

    @Test
    fun closedConversationAsksForTheSurveyAndSendsEachGrade() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        val conversationId = ChatTesting.startConversation(chatbox, "Ma commande est arrivée, merci.")

        XmppStub.running().closeConversation(conversationId)
        // The survey is awaited only after the SDK has dropped the ongoing conversation, so the
        // questions belong to the closed one.
        AppTesting.waitFor("the conversation's end") { QuaviTroSDK.conversationController.ongoingConversation() == null }

        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        // The label comes from SatisfactionRating with the app's resources, so the text waited for
        // and tapped is the one shown.
        AppTesting.waitFor("the satisfaction question") { SatisfactionRating.SATISFIED.getDescription(resources) in ChatTesting.shownTexts(chatbox) }
        AppTesting.assertReadable(chatbox.window.decorView)
        ChatTesting.tap(chatbox, SatisfactionRating.SATISFIED.getDescription(resources))
        AppTesting.waitFor("the recommendation question") { "8" in ChatTesting.shownTexts(chatbox) }
        AppTesting.assertReadable(chatbox.window.decorView)
        ChatTesting.tap(chatbox, "8")
        // The comment goes through the normal composer; the assertion at the end checks it did not
        // travel as a room message.
        ChatTesting.send(chatbox, "Livraison rapide")

        val grades = stub.data.getAsJsonObject("chat").getAsJsonArray("grades")
        // Grades reach the stub asynchronously. A size of 3 means every answer has arrived, and
        // the order checked below follows the questions.
        AppTesting.waitFor("the three grades") { grades.size() == 3 }
        assertEquals(listOf("CSAT" to "4", "NPS" to "8", "COMMENT" to "Livraison rapide"),
            grades.map { it.asJsonObject.get("grade").asString to it.asJsonObject.get("value").asString })
        grades.forEach { assertEquals(conversationId, it.asJsonObject.get("conversationId").asString) }
        // The comment was not sent to the (closed) room.
        assertNull(XmppStub.running().received.firstOrNull { "Livraison rapide" in it })
    }
}
