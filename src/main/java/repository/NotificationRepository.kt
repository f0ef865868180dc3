/*
 * Synchronous calls: reading returns a Result, while delete and save return nothing to check.
 */
package repository

import app.model.NotificationItem

/**
 * The notifications received, kept on the device.
 */
interface NotificationRepository {
    fun getNotifications(): Result<List<NotificationItem>>
    fun deleteNotification(notificationId: String)
    fun save(notificationItem: NotificationItem)
}
