/*
 * A singleton function object that calls setEnabled(true) on whichever listener it receives.
 */
package app.conversation

import app.chatbox.ConversationListener2

internal object EnableChatAction : (ConversationListener2) -> Unit {
    override fun invoke(receiver: ConversationListener2) = receiver.setEnabled(true)
}
