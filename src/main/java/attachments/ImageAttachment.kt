/*
 * Carries an image attachment's file name, MIME type and untyped URL value.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class ImageAttachment(
    val fileName: String,
    val mimeType: String,
    val url:Any
) : Fragment.Data
