/*
 * Uploads a message's first attachment and then either sends the message or reports the upload
 * failure. It finds the stored copy of the message by id and asks the GraphQL API for read and
 * write URLs. It then pushes the bytes to the write URL through the event buffer. The controller
 * follow-up always runs inside the SDK's UI scope.
 */
package app.conversation

import app.attachment.AttachmentUrls
import app.graphql2.ApiResult
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.ui.models.MessageAttachment
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

/**
 * Uploads the attachment of a message within a [CoroutineScope].
 */
internal class UploadAttachmentCoroutine(
    private val controller: ConversationControllerImpl,
    private val message: Message2,
    private val bytes: ByteArray?
) {

    /**
     * Uploads the attachment content, then sends the message or reports the upload failure
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "uploadAttachment")

        // The store's copy is used rather than the constructor argument, so the read URL is set on
        // the instance the conversation holds.
        val convMessage: Message2? = controller.messageStore
            .find(message.id)

        if (convMessage == null) {
            scope.log(Logger.Level.WARNING, "uploadAttachment: can't find message in conversation.")
            return
        }

        // first() throws if the message kind carries no attachments.
        val attachment: MessageAttachment = convMessage.kind.attachmentsOf().first()
        // job is whatever uiSdkScope returns in the branch that ran.
        val job = when (val result: ApiResult<AttachmentUrls> = controller.graphQLApi.getAttachmentUrls(attachment)) {
            is ApiResult.Success -> {
                val urls: AttachmentUrls = result.value

                // upload the attachment content to the write URL
                val uploaded: Boolean = controller.eventBuffer.uploadFile(
                    url = urls.writeUrl,
                    mimeType = attachment.mimeTypeOf(),
                    bytes = bytes
                )

                if (uploaded) {
                    // The read URL is set before sending, so the sent message points at the
                    // uploaded content.
                    convMessage.setMediaUrl(urls.readUrl)
                    QuaviTroSDK.uiSdkScope {
                        controller.sendMessage(convMessage)
                    }
                } else {
                    QuaviTroSDK.uiSdkScope {
                        // The original bytes travel with the message to the failure handler.
                        controller.uploadAttachmentFailed(
                            MessageWithPayload(convMessage, bytes)
                        )
                    }
                }
            }

            else -> QuaviTroSDK.uiSdkScope {
                // Any non-Success URL result takes the same failure path as a failed upload.
                controller.uploadAttachmentFailed(MessageWithPayload(convMessage, bytes))
            }
        }

        // Reached when uiSdkScope returned null in the branch that ran.
        if (job == null) {
            scope.log(Logger.Level.WARNING, "uploadAttachment: can't find message in conversation.")
        }
    }
}
