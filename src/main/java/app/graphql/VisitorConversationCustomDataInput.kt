/*
 * Pairs a key with four typed value slots, each defaulting to Optional.Absent unless set.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

data class VisitorConversationCustomDataInput(
  val key: String,
  val intValue: Optional<Int?> = Optional.Absent,
  val floatValue: Optional<Double?> = Optional.Absent,
  val booleanValue: Optional<Boolean?> = Optional.Absent,
  val stringValue: Optional<String?> = Optional.Absent
)
