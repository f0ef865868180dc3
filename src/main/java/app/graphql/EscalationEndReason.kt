package app.graphql

import com.apollographql.apollo3.api.EnumType

enum class EscalationEndReason(
  val rawValue: String
) {
  DECLINED("DECLINED"),

  HUNG_UP("HUNG_UP"),

  /**
   * Fallback value for when the received enum value is not defined in this version of the schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of enumValues because it is only the fallback.
     */
    val type: EnumType = EnumType(
      name = "EscalationEndReason",
      values = listOf("DECLINED", "HUNG_UP")
    )

    /**
     * Unlisted raw values map to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): EscalationEndReason = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
