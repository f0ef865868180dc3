package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

/**
 * Quick reply message with the operator as sender.
 */
class OperatorQuickReplyMessage2(
    val content: String,
    val choices: Array<String>
) : Message2(
    id = UUID.randomUUID().toString(),
    sender = OperatorSender("OPERATOR_SENDER_ID"),
    sentDate = Date(),
    kind = MessageKind.QuickReplyMessage(content, choices),
    state = MessageState.RECEIVED
)
