/*
 * Lists the two actions that NotificationViewModel.onEvent handles: deleting a notification by id
 * and replaying a stored deeplink.
 */
package com.torleria.view.notification

sealed class NotificationEvent {

    data class DeleteNotification(val id: String) : NotificationEvent()
    data class ReplayNotificationDeeplink(val deeplink: String) : NotificationEvent()

}
