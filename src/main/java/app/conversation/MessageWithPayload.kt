/*
 * Wraps a message's id, sender, date, kind and state with optional raw bytes.
 */
package app.conversation

class MessageWithPayload(
    message: Message2,
    val payload: ByteArray?
) : Message2(
    id = message.id,
    sender = message.sender,
    sentDate = message.sentDate,
    kind = message.kind,
    state = message.state,
)
