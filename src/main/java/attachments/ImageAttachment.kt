package attachments

import com.apollographql.apollo3.api.u0_2

/**
 * url is typed Any, so using it needs a runtime type check.
 */
data class ImageAttachment(
    val fileName: String,
    val mimeType: String,
    val url:Any
) : u0_2.a_2
