/*
 * Notification data for display, pairing the raw timestamp with preformatted date text.
 */
package app.data.sample

data class NotificationItemModel(
    val id: String,
    val title: String,
    val content: String,
    val deeplink: String?,
    val date: Long,
    val imageUrl : String?,
    val dateToDisplay: String,
)
