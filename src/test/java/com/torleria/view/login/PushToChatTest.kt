/*
 * Sets up the REST stub, the chat routes and a logged-in user with a stored push token, then opens
 * the home screen. The test polls the stub's chat visitors and push_tokens data until each
 * expected token value appears.
 */
package com.torleria.view.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.data.source.push.PushMessagingService
import com.torleria.stubs.AndroidKeyStoreStandIn
import com.torleria.stubs.ChatRoutes
import com.torleria.testing.AppTesting
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The push token kept on the device reaches the chat server once the home screen activated the chat SDK, and a new
 * token reaches both the chat server and the REST server for the logged-in card.
 */
@RunWith(RobolectricTestRunner::class)
class PushToChatTest {

    @Test
    fun pushTokensReachTheChatServer() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Errors from threads named with that prefix are dropped; all others go to the handler
        // that was there before, or nowhere if none was.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (!thread.name.startsWith("Firebase Background Thread")) previous?.uncaughtException(thread, error)
        }
        AndroidKeyStoreStandIn.install()
        val stub = AppTesting.startServer()
        ChatRoutes.start()
        // The chat SDK's status lives for the whole process and may still be ACTIVATED from an
        // earlier test. Logging out and waiting for INITIALIZED lets the home screen activate it
        // again and send the token.
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            QuaviTroHelper.getInstance().logout()
            AppTesting.waitFor("the chat SDK's reset") { QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.INITIALIZED }
        }
        AppTesting.logIn()
        // commit() writes synchronously, so the token is stored before the home screen reads it.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("FCM", Context.MODE_PRIVATE).edit()
            .putString("token", "fcm-token-2").commit()

        AppTesting.homeFromStart()
        val visitors = stub.data.getAsJsonObject("chat").getAsJsonObject("visitors")
        AppTesting.waitFor("the push token on the chat server", 10_000) {
            visitors.entrySet().any { it.value.asJsonObject.get("pushToken")?.asString == "fcm-token-2" }
        }

        // Calls the service's token callback directly, as the push library would on a token
        // change.
        Robolectric.setupService(PushMessagingService::class.java).onNewToken("fcm-token-3")
        AppTesting.waitFor("the new token on the chat server", 10_000) {
            visitors.entrySet().any { it.value.asJsonObject.get("pushToken")?.asString == "fcm-token-3" }
        }
        val tokens = stub.data.getAsJsonObject("login").getAsJsonObject("push_tokens")
        // The REST stub keys tokens by card number, so the logged-in card holds the new one.
        AppTesting.waitFor("the new token on the REST server") { tokens.get(AppTesting.CARD_NUMBER)?.asString == "fcm-token-3" }
    }
}
