/*
 * Wraps an attachment as a visitor message in SENDING state with a fresh id and the current time.
 * File attachments become file messages and image attachments become image messages.
 */
package app.conversation

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.util.Date
import java.util.UUID

class VisitorAttachmentMessage(
    attachment: MessageAttachment,
) : Message2(
    id = UUID.randomUUID().toString(),
    sender = DefaultSender(),
    sentDate = Date(),
    kind = when (attachment) {
        is MessageAttachment.File -> MessageKind.FileMessage(
            attachment
        )

        is MessageAttachment.Image -> MessageKind.ImageMessage(
            attachment
        )

        else -> MessageKind.MarkdownText(
            content = ""
        )
    },
    state = MessageState.SENDING
) {
    /** The file's content, kept to upload it again after a failure. */
    var fileBytes: ByteArray? = null
}
