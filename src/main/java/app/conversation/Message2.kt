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
    val id: String,
    var sender: Sender,
    var sentDate: Date,
    var kind: MessageKind,
    var state: MessageState,
    val flagged: Boolean
)
{
    constructor(id: String, sender: Sender, sentDate: Date, kind: MessageKind, state: MessageState) :
        this(id, sender, sentDate, kind, state, false)

    /** The message's plain text, as the history gave it. */
    var text: String = ""

    /** True for a message of a proactive scenario, which a newer scenario replaces. */
    var isProactive: Boolean = false

    /**
     * State starts as RECEIVED.
     */
    class ReceivedMessage(id: String, sender: Sender, sentDate: Date, kind: MessageKind) : Message2(
        id, sender, sentDate, kind, MessageState.RECEIVED
    )

    class ReceivedMessageVariant(id: String, sender: Sender, sentDate: Date, kind: MessageKind) :
        Message2(
            id, sender, sentDate, kind, MessageState.RECEIVED
        )
}
