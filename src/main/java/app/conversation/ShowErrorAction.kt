/*
 * A function object that passes a stored error to the listener's onError.
 */
package app.conversation

import app.chatbox.ConversationListener2

/**
 * The error is fixed at construction, so every call on one instance reports the same Throwable.
 */
internal class ShowErrorAction(private val error: Throwable) :
    (ConversationListener2) -> Unit {

    override fun invoke(receiver: ConversationListener2) {
        receiver.onError(error)
    }
}
