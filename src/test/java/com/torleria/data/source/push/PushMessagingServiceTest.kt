/*
 * Feeds RemoteMessages built from raw data bundles straight into the service's onMessageReceived,
 * then reads what NotificationWorker has queued for upload. A message with notification keys and a
 * deeplink should be queued, and one carrying a chat route should be skipped, which the test
 * checks by comparing message ids.
 */
package com.torleria.data.source.push

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.torleria.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Firebase Messaging's service, as Android starts it: the app's messages go to the notifications history, the chat's don't. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {

    /**
     * Every pair becomes a string extra, so the keys must be in the raw form that FCM puts in its
     * data bundle.
     */
    private fun message(vararg values: Pair<String, String>) =
        RemoteMessage(Bundle().apply { values.forEach { (key, value) -> putString(key, value) } })

    @Test
    fun appMessageIsKeptInTheNotificationsHistory() {
        AppTesting.startServer()
        val service = Robolectric.setupService(PushMessagingService::class.java)
        service.onMessageReceived(message("google.message_id" to "m1", "gcm.n.e" to "1", "gcm.notification.title" to "Paint offers",
            "gcm.notification.body" to "-20% this week", "deeplink" to "torleria://products"))
        // The message is expected to be skipped because of its route value, even though it has an
        // id of its own.
        service.onMessageReceived(message("google.message_id" to "m2", "route" to "quavitro-conversation-sdk/message"))
        // getOrThrow fails the test if reading the queue failed, instead of comparing against an
        // empty list.
        val saved = NotificationWorker(service).clearUploadQueue().getOrThrow()
        assertEquals(listOf("m1"), saved.map { it.id })
        assertEquals("Paint offers", saved.single().title)
        assertEquals("torleria://products", saved.single().deeplink)
    }
}
