/*
 * Holds whether a newer version exists, whether updating is mandatory, and a message.
 */
package app.model

data class AppUpdateContent(
    val newVersionAvailable: Boolean,
    val mandatoryUpdate: Boolean,
    val message: String
)
