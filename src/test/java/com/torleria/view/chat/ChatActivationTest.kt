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

    /**
     * Firebase's session library, started by the application, fails on its own background thread
     * under Robolectric (its service messenger is null); that failure would end the test's JVM.
     */
    private fun ignoreFirebaseSessionsFailures() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (!thread.name.startsWith("Firebase Background Thread")) {
                System.err.println("Uncaught on ${thread.name}: ${error.stackTraceToString()}")
                previous?.uncaughtException(thread, error)
            }
        }
    }

    /** Logs in, opens the home screen as the login does, and waits for the SDK's activation. */
    private fun homeAfterLogin(): Pair<RestStub, HomeActivity> {
        ignoreFirebaseSessionsFailures()
        AndroidKeyStoreStandIn.install()
        val stub = AppTesting.startServer()
        ChatRoutes.start()
        // The SDK's state lives as long as the process: each test starts from a reset SDK, as a new process would.
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            QuaviTroHelper.getInstance().logout()
            AppTesting.waitFor("the chat SDK's reset") {
                QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.INITIALIZED
            }
        }
        AppTesting.logIn()

        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        AppTesting.waitFor("the chat SDK's activation", 10_000) {
            QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED
        }
        return stub to home
    }

    @Test
    fun homeActivatesTheChatForTheLoggedInCustomerAndLogoutResetsIt() {
        val (stub, _) = homeAfterLogin()

        // The visitor was signed in with the customer's login, and holds the JWT the server issued.
        val visitors = stub.data.getAsJsonObject("chat").getAsJsonObject("visitors")
        assertEquals(1, visitors.size())
        val visitor = visitors.entrySet().first().value.asJsonObject
        assertEquals("user:${AppTesting.CARD_NUMBER}", visitor.get("identity").asString)

        QuaviTroHelper.getInstance().logout()
        AppTesting.waitFor("the chat SDK's reset") {
            QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.INITIALIZED
        }
    }

    @Test
    fun chatButtonOpensTheChatboxOnceTheStoreRuleIsAvailable() {
        val (_, home) = homeAfterLogin()
        // The store's targeting rule is polled; the stand-in's rule is available.
        AppTesting.waitFor("the store's targeting rule", 10_000) { QuaviTroSDK.targetingController.isActiveTargetingRuleAvailable }

        home.binding.fab.performClick()
        AppTesting.waitFor("the chatbox to open") {
            shadowOf(home).peekNextStartedActivity()?.component?.className == ChatboxActivity::class.java.name
        }
        val chatbox = Robolectric.buildActivity(ChatboxActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        AppTesting.idle()
        assertTrue(QuaviTroSDK.chatboxController.isChatboxPresented)
        assertNotNull(chatbox.supportFragmentManager.findFragmentById(com.torleria.R.id.quavitro_chatbox_fragment_container))
    }
}
