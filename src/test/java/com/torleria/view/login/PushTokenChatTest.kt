package com.torleria.view.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.torleria.stubs.AndroidKeyStoreStandIn
import com.torleria.stubs.ChatRoutes
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push token that the start registers after login reaches the chat SDK's server too. */
@RunWith(RobolectricTestRunner::class)
class PushTokenChatTest {

    @Test
    fun pushTokenIsRegisteredWithTheChatAfterLogin() {
        // Firebase's session library fails on its own thread under Robolectric; that would end the JVM.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (!thread.name.startsWith("Firebase Background Thread")) previous?.uncaughtException(thread, error)
        }
        AndroidKeyStoreStandIn.install()
        val stub = AppTesting.startServer()
        ChatRoutes.start()
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("FCM", Context.MODE_PRIVATE)
            .edit().putString("token", "fcm-token-2").commit()
        AppTesting.logIn()

        val start = AppTesting.launchStart().get()
        AppTesting.waitFor("the home screen") { start.isFinishing }
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        val visitors = stub.data.getAsJsonObject("chat").getAsJsonObject("visitors")
        AppTesting.waitFor("the chat's push token", 10_000) {
            visitors.entrySet().any { it.value.asJsonObject.get("pushToken")?.asString == "fcm-token-2" }
        }
    }
}
