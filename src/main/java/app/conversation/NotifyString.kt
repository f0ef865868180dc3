/*
 * Captures a string and forwards it to the listener's onStringEvent whenever invoked.
 */
package app.conversation

import app.chatbox.ConversationListener2

class NotifyString(private val value: String) : (ConversationListener2) -> Unit {
    override fun invoke(listener: ConversationListener2) {
        listener.onStringEvent(value)
    }
}
