/*
 * Fragment data holding only the GraphQL __typename of a professional.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class Professional(
    val __typename: String
) : Fragment.Data
