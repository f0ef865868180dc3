/*
 * Builds a visitor Markdown message with a random id; the caller sets the state, and the sent date
 * defaults to construction time.
 */
package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

class VisitorMessage(
    content: String,
    state: MessageState,
    createdAt: Date = Date()
) : Message2(
    id = UUID.randomUUID().toString(),
    sender = DefaultSender(),
    sentDate = createdAt,
    kind = MessageKind.MarkdownText(content),
    state = state
)
