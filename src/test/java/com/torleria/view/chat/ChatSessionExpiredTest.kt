/*
 * Checks what the chatbox shows once the app has ended the customer's session under it. The
 * chatbox is opened through the chat button, but its controller is kept. The start screen then
 * handles the disconnect action, and the test waits for the SDK to return to INITIALIZED.
 * Recreating the chatbox and sending makes it try to connect without a visitor token. The test
 * then waits for a showing dialog whose message view holds the session-expired string.
 */
package com.torleria.view.chat

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.login.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** When the app ends the customer's session, the chatbox tells the visitor that the chat session expired. */
@RunWith(RobolectricTestRunner::class)
class ChatSessionExpiredTest {

    @Test
    fun endedSessionShowsTheSessionExpiredDialog() {
        val (_, home) = ChatTesting.homeAfterLogin()
        AppTesting.waitFor("the store's targeting rule", 10_000) { QuaviTroSDK.targetingController.isActiveTargetingRuleAvailable }
        home.binding.fab.performClick()
        AppTesting.waitFor("the chatbox to open") { shadowOf(home).peekNextStartedActivity() != null }
        // The controller is kept instead of the activity, because recreate() is called on it after
        // the reset.
        val controller = Robolectric.buildActivity(ChatboxActivity::class.java, shadowOf(home).nextStartedActivity).setup()

        // A caller that ends the session starts the app's start screen with ACTION_DISCONNECT.
        val disconnect = Intent(ApplicationProvider.getApplicationContext(), StartActivity::class.java)
            .setAction(StartActivity.ACTION_DISCONNECT)
        Robolectric.buildActivity(StartActivity::class.java, disconnect).setup()
        // Only the SDK's return to INITIALIZED shows that the disconnect has been fully handled
        // before the chatbox is recreated.
        AppTesting.waitFor("the chat SDK's reset") { QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.INITIALIZED }

        // The chatbox, shown again, has no visitor token left to connect with.
        val chatbox = controller.recreate().get()
        AppTesting.idle()
        ChatTesting.send(chatbox, "Bonjour")
        val message = chatbox.getString(R.string.session_expired_message)
        AppTesting.waitFor("the session-expired dialog", 10_000) {
            // Dialogs without an android.R.id.message view give null through the safe calls and
            // never match.
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
        }
        // The last dialog still showing is the one whose window gets the readability check.
        AppTesting.assertReadable(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView)
    }
}
