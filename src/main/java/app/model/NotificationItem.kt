/*
 * One notification entry; the deeplink and image are optional, and the date is a raw Long.
 */
package app.model

data class NotificationItem(
    val id: String,
    val title: String,
    val content: String,
    val deeplink: String?,
    val date: Long,
    val imageUrl: String?
)
