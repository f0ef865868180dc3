/*
 * Fragment data that keeps only its source object's __typename.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class Visitor(
  val __typename: String,
): Fragment.Data
