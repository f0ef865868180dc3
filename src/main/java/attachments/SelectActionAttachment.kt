/*
 * Fragment data with a single title, whose toString prints it under the
 * ConversationMessageAttachmentSelectAction label.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class SelectActionAttachment(
  val title: String,
): Fragment.Data {
  override fun toString(): String = "ConversationMessageAttachmentSelectAction(title=$title)"
}
