package attachments

import com.apollographql.apollo3.api.u0_2

/**
 * Carries only the GraphQL __typename, with no other fields.
 */
data class ManagerType(
  val __typename: String,
): u0_2.a_2
