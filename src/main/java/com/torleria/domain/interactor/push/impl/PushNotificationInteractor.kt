/*
 * Implements NotificationRepository on a NotificationWorker that holds the whole list at once.
 */
package com.torleria.domain.interactor.push.impl

import app.model.NotificationItem
import com.torleria.data.source.push.NotificationWorker
import repository.NotificationRepository

/**
 * The notifications history over the cached notification file.
 */
class PushNotificationInteractor(private val store: NotificationWorker) : NotificationRepository {

    /**
     * Reading returns the worker's Result unchanged.
     */
    override fun getNotifications(): Result<List<NotificationItem>> = store.clearUploadQueue()

    override fun deleteNotification(notificationId: String) {
        // Deleting rewrites the whole list without the matching id; if reading fails, nothing is
        // written.
        store.clearUploadQueue().onSuccess { saved ->
            store.uploadImages(saved.filter { it.id != notificationId })
        }
    }

    override fun save(notificationItem: NotificationItem) {
        store.uploadImage(notificationItem)
    }
}
