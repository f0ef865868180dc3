/*
 * Builds a received markdown message from the operator sender and gives it a fresh random id.
 */
package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

/**
 * createdAt defaults to the construction time. Pass a date to keep an earlier timestamp instead.
 */
class OperatorMarkdownMessage(
    content: String,
    createdAt: Date = Date()
) : Message2(
    id = UUID.randomUUID().toString(),
    sender = OperatorSender("OPERATOR_SENDER_ID"),
    sentDate = createdAt,
    kind = MessageKind.MarkdownText(content),
    state = MessageState.RECEIVED
)
