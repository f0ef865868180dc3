/*
 * Holds an attachment action's type name plus whichever link or select fragment applies.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class ConversationMessageAttachmentAction(
    val __typename: String,
    val conversationMessageAttachmentLinkAction: ConversationMessageAttachmentLinkAction?,
    val conversationMessageAttachmentSelectAction: SelectActionAttachment?
) : Fragment.Data
