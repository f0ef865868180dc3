package attachments

import com.apollographql.apollo3.api.u0_2

/**
 * Carries only the GraphQL __typename, since VisitorAdapter reads nothing else.
 */
data class Visitor(
  val __typename: String,
): u0_2.a_2
