package attachments

import com.apollographql.apollo3.api.Fragment

/**
 * Card fragment with an optional image, title, text, style and video and a required list of
 * actions; Image, Video and Action each pair a type name with the fragment data they wrap.
 */
data class CardAttachment(
  val image: Image?,
  val optionalTitle: String?,
  val optionalText: String?,
  val style: String?,
  val video: Video?,
  val actions: List<Action>
) : Fragment.Data {

  data class Image(
    val __typename: String,
    val conversationMessageAttachmentImageLink: ConversationMessageAttachmentImageLink
  )

  data class Video(
    val __typename: String,
    val videoAttachment: VideoAttachment
  )

  data class Action(
    val __typename: String,
    val conversationMessageAttachmentAction: ConversationMessageAttachmentAction
  )
}
