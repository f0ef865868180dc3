/*
 * Fragment data holding a list of attachments, each pairing __typename with a FileAttachment.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class FileBundleAttachment(
  val attachments: List<Attachment>,
) : Fragment.Data {
  data class Attachment(
    val __typename: String,
    val fileAttachment: FileAttachment,
  )
}
