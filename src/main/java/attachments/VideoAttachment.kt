package attachments

import com.apollographql.apollo3.api.Fragment

/**
 * url is a String here, filled through the UrlType scalar adapter.
 */
data class VideoAttachment(
  val url: String,
  val description: String
) : Fragment.Data
