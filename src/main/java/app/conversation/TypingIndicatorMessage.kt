/*
 * Creates a received operator message of typing-indicator kind, built with null and true, a random
 * id and the current time.
 */
package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

class TypingIndicatorMessage : Message2(
    id = UUID.randomUUID().toString(),
    state = MessageState.RECEIVED,
    kind = MessageKind.TypingIndicatorMessage(null, true),
    sender = OperatorSender("OPERATOR_SENDER_ID"),
    sentDate = Date()
)
