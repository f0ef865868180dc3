/*
 * Checks the chat SDK's life with the login: the home screen's start after login activates it for
 * the customer, and logout brings it back to its initialized state. ChatTesting.homeAfterLogin
 * gives the chat server's stub and the home activity. The test reads the visitors the stub holds
 * in its JSON data to see who was signed in.
 */
package com.torleria.view.chat

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.stubs.AndroidKeyStoreStandIn
import com.torleria.stubs.ChatRoutes
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.torleria.stubs.RestStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The chat SDK is activated for the customer once logged in, against the chat server's stand-in,
 * and logging out resets it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivationTest {

    @Test
    fun homeActivatesTheChatForTheLoggedInCustomerAndLogoutResetsIt() {
        // Only the stub is needed here; the home activity is left out.
        val (stub, _) = ChatTesting.homeAfterLogin()

        // The visitor was signed in with the customer's login, and holds the JWT the server issued.
        val visitors = stub.data.getAsJsonObject("chat").getAsJsonObject("visitors")
        // Exactly one visitor: the login signs in a single visitor.
        assertEquals(1, visitors.size())
        val visitor = visitors.entrySet().first().value.asJsonObject
        // The identity is the customer's card number with the user: prefix.
        assertEquals("user:${AppTesting.CARD_NUMBER}", visitor.get("identity").asString)

        QuaviTroHelper.getInstance().logout()
        // The reset is asynchronous, so the test polls activationStatus until it reads
        // INITIALIZED.
        AppTesting.waitFor("the chat SDK's reset") {
            QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.INITIALIZED
        }
    }

    @Test
    fun chatButtonOpensTheChatboxOnceTheStoreRuleIsAvailable() {
        val (_, home) = ChatTesting.homeAfterLogin()
        // The store's targeting rule is polled; the stand-in's rule is available.
        val chatbox = ChatTesting.openChatbox(home)
        assertTrue(QuaviTroSDK.chatboxController.isChatboxPresented)
        // The chatbox fragment sits in the activity's quavitro_chatbox_fragment_container.
        assertNotNull(chatbox.supportFragmentManager.findFragmentById(com.torleria.R.id.quavitro_chatbox_fragment_container))
    }
}
