/*
 * Holds a GraphQL fragment whose only field is its type name.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class Expert(
  val __typename: String
) : Fragment.Data
