/*
 * Wraps text as a received markdown message from the default sender and keeps a caller-given
 * correlation id alongside it.
 */
package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

/**
 * Each instance gets a new random UUID and its creation time.
 */
class CorrelatedDefaultTextMessage(val correlationId: String, text: String) : Message2(
    id = UUID.randomUUID().toString(),
    sender = DefaultSender(),
    sentDate = Date(),
    kind = MessageKind.MarkdownText(text),
    state = MessageState.RECEIVED
)
