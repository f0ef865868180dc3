/*
 * Forwards a captured, non-null throwable to the listener's onError on each invocation.
 */
package app.conversation

import app.chatbox.ConversationListener2

class NotifyThrowable(private val throwable: Throwable) : (ConversationListener2) -> Unit {
    override fun invoke(listener: ConversationListener2)
    {
        listener.onError(throwable)
    }
}
