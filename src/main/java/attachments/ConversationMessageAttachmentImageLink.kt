package attachments

import com.apollographql.apollo3.api.u0_2.a_2

/**
 * url and description are both required, non-null strings.
 */
internal data class ConversationMessageAttachmentImageLink(
    val url: String,
    val description: String
) : a_2
