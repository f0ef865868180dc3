package app.conversation

import app.chatbox.ConversationListener2

/**
 * Notifies a listener that the message was received
 */
private class NotifyListenerLambda(
    private val message: Message2
) : (ConversationListener2) -> Unit {

    override fun invoke(listener: ConversationListener2) {
        // Every listener this is applied to receives the same message instance.
        listener.onMessageReceived(message)
    }
}
