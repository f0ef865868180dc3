/*
 * Holds one conversation error and passes it to each listener it is invoked with, through
 * onSdkError.
 */
package app.conversation

import app.chatbox.ConversationListener2
import com.quavitro.conversation.sdk.QuaviTroSDK

class NotifyListenerError(private val throwable: QuaviTroSDK.ConversationError?) : (ConversationListener2) -> Unit {
    override fun invoke(listener: ConversationListener2)
    {
        listener.onSdkError(throwable as Throwable)
    }
}
