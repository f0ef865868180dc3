package attachments

import com.apollographql.apollo3.api.u0_2.a_2

/**
 * Each action field is non-null only when __typename matches its type condition.
 */
internal data class ConversationMessageAttachmentAction(
    val __typename: String,
    val conversationMessageAttachmentLinkAction: ConversationMessageAttachmentLinkAction?,
    val conversationMessageAttachmentSelectAction: SelectActionAttachment?
) : a_2
