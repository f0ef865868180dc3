/*
 * Stateless function object that calls the given listener's onStateChanged, not onFinished.
 */
package app.conversation

import app.chatbox.ConversationListener2

object NotifyFinishedDefault : (ConversationListener2) -> Unit{
    override fun invoke(listener: ConversationListener2) {
        listener.onStateChanged()
    }
}
