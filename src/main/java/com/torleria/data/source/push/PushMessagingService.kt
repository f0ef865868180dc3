/*
 * Receives Firebase Messaging callbacks and hands them to a PushPresenter that is built lazily on
 * the first callback, once the service has its application context. A new token goes both to the
 * presenter and to QuaviTroHelper. A message that QuaviTroHelper claims is dropped; any other
 * becomes a NotificationItemModel for the presenter.
 */
package com.torleria.data.source.push

import app.data.sample.NotificationItemModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.domain.interactor.push.impl.PushNotificationInteractor
import com.torleria.domain.interactor.push.impl.PushTokenRegistrar
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.push.PushPresenter
import java.util.UUID

/**
 * Firebase Messaging's service: a new token is kept, sent to the server for the logged-in card and
 * handed to the chat SDK; a message of the app
 * (not the chat SDK's) is kept in the notifications history, with the deeplink it carries.
 */
class PushMessagingService : FirebaseMessagingService() {

    private val presenter by lazy {
        PushPresenter(
            SchedulerProvider.getInstance(),
            PushTokenRegistrar(PushTokenRemoteSource(applicationContext), PushTokenStorage(applicationContext)),
            PushNotificationInteractor(NotificationWorker(applicationContext))
        )
    }

    override fun onNewToken(token: String) {
        presenter.registerToken(token)
        QuaviTroHelper.getInstance().registerPushToken2(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages that QuaviTroHelper recognises from their data map are neither stored nor
        // shown.
        if (QuaviTroHelper.getInstance().isPushNotification(message.data)) return
        // Each field falls back in turn. The id falls back to a random UUID. Title and body go
        // from the notification part to the data map's keys, then to empty. The date becomes the
        // current time when sentTime is 0.
        presenter.showNotification(
            NotificationItemModel(
                id = message.messageId ?: UUID.randomUUID().toString(),
                title = message.notification?.title ?: message.data["title"].orEmpty(),
                content = message.notification?.body ?: message.data["body"].orEmpty(),
                deeplink = message.data["deeplink"],
                date = if (message.sentTime > 0) message.sentTime else System.currentTimeMillis(),
                imageUrl = message.notification?.imageUrl?.toString(),
                dateToDisplay = ""
            )
        )
    }
}
