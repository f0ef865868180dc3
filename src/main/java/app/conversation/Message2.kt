package app.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.models.Sender
import java.util.Date

/**
 * The primary constructor is private, so subclasses always get flagged = false through the
 * secondary one.
 */
abstract class Message2 private constructor(
    var text: String,
    var sender: Sender,
    var sentDate: Date,
    var kind: MessageKind,
    var state: MessageState,
    val flagged: Boolean
)
{
    constructor(text: String, sender: Sender, sentDate: Date, kind: MessageKind, state: MessageState) :
        this(text, sender, sentDate, kind, state, false)

    /**
     * Whatever is passed as id is stored as text, and state starts as RECEIVED.
     */
    class ReceivedMessage(id: String, sender: Sender, sentDate: Date, messageKind: MessageKind) : Message2(
        id, sender, sentDate, messageKind, MessageState.RECEIVED
    )

    class ReceivedMessageVariant(id: String, sender: Sender, sentDate: Date, messageKind: MessageKind) :
        Message2(
            id, sender, sentDate, messageKind, MessageState.RECEIVED
        )
}
