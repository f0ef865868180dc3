/*
 * Reports an error to the listener, building a fresh InvalidJwtException on each invocation.
 */
package app.conversation

import app.chatbox.ConversationListener2
import com.quavitro.conversation.sdk.QuaviTroSDK

object NotifyInvalidJwt : (ConversationListener2) -> Unit{
    override fun invoke(listener: ConversationListener2) {
        listener.onError(QuaviTroSDK.InvalidJwtException())
    }
}
