/*
 * Fragment result that keeps only the object's GraphQL __typename string.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

public data class ThirdPartyAccount(
    val __typename: String,
) : Fragment.Data
