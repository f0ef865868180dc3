/*
 * Works like NotifyListenerError: the held conversation error goes to the listener's onSdkError on
 * every invocation.
 */
package app.conversation

import app.chatbox.ConversationListener2
import com.quavitro.conversation.sdk.QuaviTroSDK

class NotifyListenerErrorAlt(private val throwable: QuaviTroSDK.ConversationError?) : (ConversationListener2) -> Unit{
    override fun invoke(listener: ConversationListener2) {
        listener.onSdkError(throwable as Throwable)
    }
}
