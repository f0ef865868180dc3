package app.graphql

import com.apollographql.apollo3.api.EnumType

enum class CardBundleAttachmentActionType(
  val rawValue: String
) {
  LINK("LINK"),

  SELECT("SELECT"),

  /**
   * Fallback value for when the received enum value is not defined in this version of the schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "CardBundleAttachmentActionType",
      values = listOf("LINK", "SELECT")
    )

    /**
     * Unlisted raw values, and the string "UNKNOWN__" itself, map to UNKNOWN__ instead of
     * throwing.
     */
    fun fromRawValue(rawValue: String): CardBundleAttachmentActionType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
