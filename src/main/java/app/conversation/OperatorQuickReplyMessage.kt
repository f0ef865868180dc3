/*
 * Builds a received quick-reply message from the operator sender that offers the given choices.
 */
package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

/**
 * Content and choices are exposed as properties. Each instance gets a new random UUID and the
 * current time.
 */
class OperatorQuickReplyMessage(
    val content: String,
    val choices: Array<String>
) : Message2(
    id = UUID.randomUUID().toString(),
    sender = OperatorSender("OPERATOR_SENDER_ID"),
    sentDate = Date(),
    kind = MessageKind.QuickReplyMessage(content, choices),
    state = MessageState.RECEIVED
)
