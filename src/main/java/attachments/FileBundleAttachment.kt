package attachments

import com.apollographql.apollo3.api.u0_2

/**
 * Holds the file list, and each entry keeps its __typename beside the file fields.
 */
data class FileBundleAttachment(
  val attachments: List<Attachment>,
) : u0_2.a_2 {
  data class Attachment(
    val __typename: String,
    val fileAttachment: FileAttachment,
  )
}
