package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

/**
 * The operator's automatic greeting, shown when a conversation has not started yet.
 */
class AutomaticMessage(content: String) : Message2(
    id = UUID.randomUUID().toString(),
    sender = OperatorSender("OPERATOR_SENDER_ID"),
    sentDate = Date(),
    kind = MessageKind.MarkdownText(content),
    state = MessageState.RECEIVED
)
