/*
 * Holds an image link attachment's URL and its description text.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class ConversationMessageAttachmentImageLink(
    val url: String,
    val description: String
) : Fragment.Data
