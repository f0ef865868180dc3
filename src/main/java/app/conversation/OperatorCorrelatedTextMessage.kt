/*
 * Builds a received markdown message from the operator sender, tagged with a correlation id that
 * is kept as a property.
 */
package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

/**
 * Each construction assigns a new random UUID and the current time.
 */
class OperatorCorrelatedTextMessage(
    val correlationId: String,
    text: String,
) : Message2(
    id = UUID.randomUUID().toString(),
    sender = OperatorSender("OPERATOR_SENDER_ID"),
    sentDate = Date(),
    kind = MessageKind.MarkdownText(text),
    state = MessageState.RECEIVED
)
