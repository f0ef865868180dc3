package attachments

import com.apollographql.apollo3.api.u0_2

data class SelectActionAttachment(
  val title: String,
): u0_2.a_2 {
  /**
   * Replaces the generated toString. The printed name is
   * ConversationMessageAttachmentSelectAction, not the class name.
   */
  override fun toString(): String = "ConversationMessageAttachmentSelectAction(title=$title)"
}
