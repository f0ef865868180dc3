/*
 * Attachment data holding only a single nullable Boolean, _unusedField.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class UnsupportedAttachment(
    val _unusedField: Boolean?
) : Fragment.Data
