/*
 * Holds a file's name, MIME type and url, with the url typed as Any.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class FileAttachment(
  val fileName: String,
  val mimeType: String,
  val url: Any
) : Fragment.Data
