package com.torleria.view.chat

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.stubs.AndroidKeyStoreStandIn
import com.torleria.stubs.ChatRoutes
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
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
            if (!thread.name.startsWith("Firebase Background Thread")) previous?.uncaughtException(thread, error)
        }
    }

    @Test
    fun homeActivatesTheChatForTheLoggedInCustomerAndLogoutResetsIt() {
        ignoreFirebaseSessionsFailures()
        AndroidKeyStoreStandIn.install()
        val stub = AppTesting.startServer()
        ChatRoutes.start()
        AppTesting.logIn()

        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        AppTesting.waitFor("the chat SDK's activation", 10_000) {
            QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED
        }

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
}
