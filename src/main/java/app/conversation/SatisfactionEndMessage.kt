/*
 * Builds a received Markdown text message from the operator, with a fresh random id and the
 * current time as its sent date.
 */
package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

class SatisfactionEndMessage(content: String) : Message2(
    id = UUID.randomUUID().toString(),
    sender = OperatorSender("OPERATOR_SENDER_ID"),
    sentDate = Date(),
    kind = MessageKind.MarkdownText(content),
    state = MessageState.RECEIVED
)
