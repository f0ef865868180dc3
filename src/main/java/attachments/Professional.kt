package attachments

import com.apollographql.apollo3.api.u0_2

/**
 * It holds only __typename, so data-class equality compares that string alone.
 */
data class Professional(
    val __typename: String
) : u0_2.a_2
