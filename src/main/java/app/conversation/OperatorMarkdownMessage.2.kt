package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

/**
 * Markdown text message with the operator as sender.
 */
class OperatorMarkdownMessage(content: String) : Message2(
    id = UUID.randomUUID().toString(),
    sender = OperatorSender("OPERATOR_SENDER_ID"),
    date = Date(),
    kind = MessageKind.MarkdownText(content),
    state = MessageState.RECEIVED
)
