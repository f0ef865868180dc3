package com.torleria.view.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.stubs.AndroidKeyStoreStandIn
import com.torleria.stubs.ChatRoutes
import com.torleria.testing.AppTesting
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push token that the server took at login reaches the chat server once the home screen activated the chat SDK. */
@RunWith(RobolectricTestRunner::class)
class PushToChatTest {

    @Test
    fun pushTokenReachesTheChatServerAfterActivation() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (!thread.name.startsWith("Firebase Background Thread")) previous?.uncaughtException(thread, error)
        }
        AndroidKeyStoreStandIn.install()
        val stub = AppTesting.startServer()
        ChatRoutes.start()
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            QuaviTroHelper.getInstance().logout()
            AppTesting.waitFor("the chat SDK's reset") { QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.INITIALIZED }
        }
        AppTesting.logIn()
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("FCM", Context.MODE_PRIVATE).edit()
            .putString("token", "fcm-token-2").commit()

        AppTesting.homeFromStart()
        val visitors = stub.data.getAsJsonObject("chat").getAsJsonObject("visitors")
        AppTesting.waitFor("the push token on the chat server", 10_000) {
            visitors.entrySet().any { it.value.asJsonObject.get("pushToken")?.asString == "fcm-token-2" }
        }
    }
}
