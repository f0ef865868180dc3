/*
 * Delivers one captured Message2 to a listener's onMessageAdded, and can be reused across
 * listeners.
 */
package app.conversation

import app.chatbox.ConversationListener2

class NotifyMessageAdded(private val message: Message2) : (ConversationListener2) -> Unit{
    override fun invoke(listener: ConversationListener2)
    {
        listener.onMessageAdded(message)
    }
}
