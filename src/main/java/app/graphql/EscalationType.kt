package app.graphql

import com.apollographql.apollo3.api.EnumType

enum class EscalationType(
  val rawValue: String
) {
  VIDEO("VIDEO"),

  VOICE("VOICE"),

  /**
   * Fallback value for when the received enum value is not defined in this version of the schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "EscalationType",
      values = listOf("VIDEO", "VOICE")
    )

    /**
     * Any raw value other than VIDEO or VOICE maps to UNKNOWN__, never throws.
     */
    fun fromRawValue(rawValue: String): EscalationType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
