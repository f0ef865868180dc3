package attachments

import com.apollographql.apollo3.api.u0_2

/**
 * Both fields are required when this is read through QuickReplyMenuAttachmentAdapter.
 */
data class QuickReplyMenuAttachment (
    val message: String,
    val choices: List<String>
): u0_2.a_2
