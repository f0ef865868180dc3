/*
 * Stateless function object that calls the given listener's onFinished.
 */
package app.conversation

import app.chatbox.ConversationListener2

object NotifyFinished : (ConversationListener2) -> Unit{
    override fun invoke(listener: ConversationListener2) {
        listener.onFinished()
    }
}
