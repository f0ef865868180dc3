/*
 * Provides the shared steps the chat tests run through, in order. homeAfterLogin prepares the
 * process, the REST and chat stubs and a reset SDK, logs in, and opens the home screen until the
 * SDK is activated. openChatbox turns the intent started by the chat button into a running
 * chatbox. send, tap and startConversation act on that chatbox, and shownTexts reads its message
 * list. Every step ends by waiting or idling through AppTesting, so the next step finds the state
 * the previous one produced.
 */
package com.torleria.view.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.torleria.R
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.data.source.user.UserDatabase
import com.torleria.stubs.AndroidKeyStoreStandIn
import com.torleria.stubs.ChatRoutes
import com.torleria.stubs.RestStub
import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The chat tests' path through the app: login, the home screen, its chat button, the chatbox. */
internal object ChatTesting {

    /**
     * Firebase's session library, started by the application, fails on its own background thread
     * under Robolectric (its service messenger is null); that failure would end the test's JVM.
     */
    private fun ignoreFirebaseSessionsFailures() {
        // The handler in place before this call is kept, so failures on other threads still reach
        // it.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (!thread.name.startsWith("Firebase Background Thread")) {
                System.err.println("Uncaught on ${thread.name}: ${error.stackTraceToString()}")
                previous?.uncaughtException(thread, error)
            }
        }
    }

    /** Logs in, opens the home screen as the login does, and waits for the SDK's activation. */
    fun homeAfterLogin(): Pair<RestStub, HomeActivity> {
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
            // The last test's listeners, told of the reset, opened the user store on that test's application.
            UserDatabase.setSharedInstance(null)
            // A new process holds none of them: the last test's store listener would send its store with this test's conversation.
            QuaviTroSDK.conversationController.listeners.clear()
            QuaviTroSDK.targetingController.listeners.clear()
        }
        // Login comes after the reset, so the activation awaited below belongs to this test's
        // customer.
        AppTesting.logIn()

        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // HomeActivity is returned only once the SDK reports ACTIVATED, because every later step
        // relies on the activated SDK.
        AppTesting.waitFor("the chat SDK's activation", 10_000) {
            QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED
        }
        return stub to home
    }

    /** Opens the chatbox with the home screen's chat button, once the store's rule is available. */
    fun openChatbox(home: HomeActivity): ChatboxActivity {
        // The chat button is tapped only once the store's rule is available, so the click can
        // start the chatbox.
        AppTesting.waitFor("the store's targeting rule", 10_000) { QuaviTroSDK.targetingController.isActiveTargetingRuleAvailable }
        home.binding.fab.performClick()
        AppTesting.waitFor("the chatbox to open") {
            // Only the next started intent is checked, and it must target the chatbox. Peeking
            // leaves it queued for nextStartedActivity below to take.
            shadowOf(home).peekNextStartedActivity()?.component?.className == ChatboxActivity::class.java.name
        }
        val chatbox = Robolectric.buildActivity(ChatboxActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Idling lets the chatbox's startup work run before callers look at its views.
        AppTesting.idle()
        return chatbox
    }

    /** Types the text in the composer and taps send, once sending is enabled. */
    fun send(chatbox: ChatboxActivity, text: String) {
        val send = chatbox.findViewById<View>(R.id.Y3)
        // The send control is found once, and the wait polls its enabled state; a chatbox still
        // behind another step would leave it disabled.
        AppTesting.waitFor("the composer to be enabled", 10_000) { send.isEnabled }
        // The text is set directly on the composer rather than typed key by key.
        chatbox.findViewById<EditText>(R.id.K2).setText(text)
        send.performClick()
        AppTesting.idle()
    }

    /** Taps the view of the message list that shows this text. */
    fun tap(chatbox: ChatboxActivity, text: String) {
        AppTesting.waitFor("\"$text\" on screen", 10_000) { text in shownTexts(chatbox) }
        // When several views show the same text, the first one in list order is tapped.
        shownViews(chatbox).first { it.text.toString() == text }.performClick()
        AppTesting.idle()
    }

    /** Starts a conversation with a first message, and waits until it reaches the room; gives the conversation's id. */
    fun startConversation(chatbox: ChatboxActivity, text: String): String {
        send(chatbox, text)
        AppTesting.waitFor("the visitor's message in the room and its conversation", 15_000) {
            // The message reaching the room is not enough on its own; the SDK must also hold an
            // ongoing conversation, which the !! below relies on.
            XmppStub.running().received.any { text in it } && QuaviTroSDK.conversationController.ongoingConversation() != null
        }
        return QuaviTroSDK.conversationController.ongoingConversation()!!.conversationId
    }

    /** The texts that the message list shows. */
    fun shownTexts(chatbox: ChatboxActivity): List<String> = shownViews(chatbox).map { it.text.toString() }

    private fun shownViews(chatbox: ChatboxActivity): List<TextView> {
        val list = chatbox.findViewById<RecyclerView>(R.id.q4)
        // The list is measured and laid out at a fixed 1080×1920 px, so it binds its rows even
        // when the window has not sized it yet.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val texts = mutableListOf<TextView>()
        fun collect(v: View) {
            // Subclasses of TextView count as well. Only each view's own visibility is checked,
            // not its parents'.
            if (v is TextView && v.visibility == View.VISIBLE) texts += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(list)
        // The window lays the list out again at its own size.
        list.requestLayout()
        return texts
    }
}
