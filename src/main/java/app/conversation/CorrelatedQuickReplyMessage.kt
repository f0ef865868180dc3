/*
 * Builds a received quick-reply message from the operator sender, carrying the prompt content and
 * the choices it offers.
 */
package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

/**
 * Content and choices stay readable as properties. The id is a fresh random UUID, and the date is
 * the construction time.
 */
class CorrelatedQuickReplyMessage(
    val correlationId: String,
    val content: String,
    val choices: Array<String>
) : Message2(
    id = UUID.randomUUID().toString(),
    sender = OperatorSender("OPERATOR_SENDER_ID"),
    sentDate = Date(),
    kind = MessageKind.QuickReplyMessage(content, choices),
    state = MessageState.RECEIVED
)
