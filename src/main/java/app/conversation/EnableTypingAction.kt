/*
 * A singleton function object that calls setEnabled(true) on the given listener.
 */
package app.conversation

import app.chatbox.ConversationListener2

internal object EnableTypingAction : (ConversationListener2) -> Unit {
    override fun invoke(receiver: ConversationListener2) = receiver.setEnabled(true)
}
