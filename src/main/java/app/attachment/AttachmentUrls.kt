/*
 * Holds two URL strings, readUrl and writeUrl, as one value.
 */
package app.attachment

data class AttachmentUrls(
    val readUrl: String,
    val writeUrl: String
)
