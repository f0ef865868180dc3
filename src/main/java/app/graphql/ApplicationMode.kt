package app.graphql

import com.apollographql.apollo3.api.EnumType

enum class ApplicationMode(
  val rawValue: String
) {
  DEV("DEV"),

  PROD("PROD"),

  /**
   * Fallback value for when the received enum value is not defined in this version of the schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ApplicationMode",
      values = listOf("DEV", "PROD")
    )

    /**
     * Any raw value other than DEV or PROD maps to UNKNOWN__, never throws.
     */
    fun fromRawValue(rawValue: String): ApplicationMode = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
