/*
 * Holds a link action's title and its url, which is typed only as Any.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class ConversationMessageAttachmentLinkAction(
  val url: Any,
  val title: String
) : Fragment.Data
