package attachments

import com.apollographql.apollo3.api.u0_2.a_2

/**
 * The only field is a nullable Boolean, and no other data is kept.
 */
internal data class UnsupportedAttachment(
    val _unusedField: Boolean?
) : a_2
