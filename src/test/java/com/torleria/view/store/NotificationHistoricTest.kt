/*
 * Checks the notification history screen end to end. Two notifications are saved through
 * PushNotificationInteractor before the home activity starts, the screen is opened from the
 * account tab's button, and its view model is then driven with events. Deleting must change both
 * the list on screen and what the interactor reads back from storage. Replaying a deeplink must
 * start HomeActivity again, and delivering that intent must select the cart tab.
 */
package com.torleria.view.store

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.databinding.AccountFragmentBinding
import app.model.NotificationItem
import com.torleria.testing.AppTesting
import com.torleria.R
import com.torleria.data.source.push.NotificationWorker
import com.torleria.domain.interactor.push.impl.PushNotificationInteractor
import com.torleria.view.notification.NotificationEvent
import com.torleria.view.notification.NotificationHistoricFragment
import com.torleria.view.notification.NotificationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationHistoricTest {

    @Test
    fun historyListsDeletesAndReplaysTheDeeplink() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppTesting.startServer()
        AppTesting.logIn()
        // Saved as the push side saves each notification received.
        val received = PushNotificationInteractor(NotificationWorker(context))
        // The first item carries a deeplink and the second none; they are saved in the order the
        // screen is expected to list them.
        received.save(NotificationItem("n1", "Promo", "Tiles -20%", "torleria://cart", System.currentTimeMillis(), null))
        received.save(NotificationItem("n2", "Order", "Ready", null, System.currentTimeMillis(), null))

        val controller = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(context, HomeActivity::class.java).putExtra("FROM_LOGIN", true)).setup()
        val home = controller.get()
        // Opened from the account tab's notifications button.
        home.binding.bottomNavigation.selectedItemId = R.id.navigationAccount
        AppTesting.idle()
        val account = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        AccountFragmentBinding.bind(account.requireView()).openNotificationHistoricFragment.performClick()
        AppTesting.idle()
        val screen = home.supportFragmentManager.findFragmentByTag(NotificationHistoricFragment.TAG)!!
        AppTesting.assertReadable(screen.requireView())
        val history = ViewModelProvider(screen)[NotificationViewModel::class.java]
        assertEquals(listOf("Promo", "Order"), history.uiStateFlow.value.data.map { it.title })

        history.onEvent(NotificationEvent.DeleteNotification("n2"))
        assertEquals(listOf("n1"), history.uiStateFlow.value.data.map { it.id })
        // Read back through the interactor, so the delete is checked in storage and not only in
        // the view model's state.
        assertEquals(listOf("n1"), received.getNotifications().getOrThrow().map { it.id })

        history.onEvent(NotificationEvent.ReplayNotificationDeeplink("torleria://cart"))
        // Runs whatever the replay queued on the main thread, so the started activity is recorded
        // before nextStartedActivity is read.
        ShadowLooper.idleMainLooper()
        val replay = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, replay.component?.className)
        controller.newIntent(replay)
        assertEquals(R.id.navigationCart, home.binding.bottomNavigation.selectedItemId)
    }
}
